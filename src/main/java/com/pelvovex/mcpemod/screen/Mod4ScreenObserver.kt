/*
 * On ON_CREATE, starts metrics, reports a Mod4Screen event, starts ads, shows the banner and then
 * calls fetchDataAsync for the mod given at construction.
 */
package com.pelvovex.mcpemod.screen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.pelvovex.mcpemod.MainActivity
import com.yandex.metrica.YandexMetrica
import model.ModFileSource

/**
 * mod is held for the observer's whole life and passed to fetchDataAsync on each ON_CREATE it
 * receives.
 */
class Mod4ScreenObserver(val activity: MainActivity,val mod:ModFileSource): LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        if (event == Lifecycle.Event.ON_CREATE) {
            activity.initMetrica()
            try {
                YandexMetrica.reportEvent("Mod4Screen")
            } catch (e: Exception) {
            }
            activity.initAds()
            activity.showBanner()
            fetchDataAsync(activity,mod){

            }
        }
    }
}
