/*
 * At ON_CREATE, starts metrics, reports a MoreScreen event, starts ads and hides the banner; every
 * other lifecycle event is ignored.
 */
package com.pelvovex.mcpemod.screen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.pelvovex.mcpemod.MainActivity
import com.yandex.metrica.YandexMetrica

class MoreScreenObserver(val activity: MainActivity): LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        if (event == Lifecycle.Event.ON_CREATE) {
            activity.initMetrica()
            // Reporting failures are swallowed so the ad start and banner hiding still happen.
            try {
                YandexMetrica.reportEvent("MoreScreen")
            } catch (e: Exception) {
            }
            activity.initAds()
            activity.hideBanner()
        }
    }
}
