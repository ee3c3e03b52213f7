/*
 * Reacts only to ON_CREATE of the observed lifecycle: it starts metrics, reports a HelperScreen
 * event, starts ads, and hides the banner unless skipNav is true.
 */
package com.pelvovex.mcpemod.screen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.pelvovex.mcpemod.MainActivity
import com.yandex.metrica.YandexMetrica

class HelperScreenObserver(val activity: MainActivity,val skipNav:Boolean): LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        if (event == Lifecycle.Event.ON_CREATE) {
            activity.initMetrica()
            try {
                YandexMetrica.reportEvent("HelperScreen")
            } catch (e: Exception) {
            }
            activity.initAds()

            // With skipNav true the banner is left in whatever state the previous screen gave it.
            if(!skipNav) {
                activity.hideBanner()
            }
        }
    }
}
