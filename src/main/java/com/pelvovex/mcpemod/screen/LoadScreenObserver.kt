/*
 * On ON_CREATE, starts metrics, reports a LoadScreen event and then calls fetchData with the
 * activity; unlike the banner-showing observers, it leaves ads and the banner untouched.
 */
package com.pelvovex.mcpemod.screen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.pelvovex.mcpemod.MainActivity
import com.yandex.metrica.YandexMetrica

class LoadScreenObserver(val activity: MainActivity): LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        if (event == Lifecycle.Event.ON_CREATE) {
            activity.initMetrica()
            try {
                YandexMetrica.reportEvent("LoadScreen")
            } catch (e: Exception) {
            }
            // Runs after the report, and a report failure cannot stop it because that failure is
            // caught.
            fetchData(activity)
        }
    }
}
