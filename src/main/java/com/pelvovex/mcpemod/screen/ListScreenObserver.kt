/*
 * On ON_CREATE of the observed lifecycle, starts metrics, reports a ListScreen event, starts ads
 * and shows the banner; every other lifecycle event is ignored.
 */
package com.pelvovex.mcpemod.screen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.pelvovex.mcpemod.MainActivity
import com.yandex.metrica.YandexMetrica

class ListScreenObserver(val activity: MainActivity): LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        if (event == Lifecycle.Event.ON_CREATE) {
            activity.initMetrica()
            // A failing report is caught and dropped so ads are still started and the banner still
            // shown.
            try {
                YandexMetrica.reportEvent("ListScreen")
            } catch (e: Exception) {
            }
            activity.initAds()
            activity.showBanner()
        }
    }
}
