/*
 * On ON_CREATE, starts metrics, reports a MainScreen event, starts ads and hides the banner;
 * MainScreen registers it, and other lifecycle events do nothing.
 */
package com.pelvovex.mcpemod.screen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.pelvovex.mcpemod.MainActivity
import com.yandex.metrica.YandexMetrica

class MainScreenObserver(val activity: MainActivity) :
    LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        if (event == Lifecycle.Event.ON_CREATE) {
            activity.initMetrica()
            // Report failures are swallowed here so the ad and banner calls below still run.
            try {
                YandexMetrica.reportEvent("MainScreen")
            } catch (e: Exception) {
            }
            activity.initAds()
            activity.hideBanner()
        }
    }
}
