/*
 * Bridges the AdLoader callbacks of a native request to a mediation agent. Clicks, load failures
 * and paid events are forwarded directly. Each loaded NativeAd is instead handed to a
 * ShowBannerTask, scheduled through AdsThreads.delayTask with a delay of 10.
 */
package com.velvovik.adapters.admob

import com.velvovik.mediation.MediationAgent
import com.velvovik.sdk.base.AdsThreads
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import tasks.ShowBannerTask

internal class AdMobNativeListener(
    @JvmField val agent: MediationAgent
) : AdListener(), NativeAd.OnNativeAdLoadedListener, OnPaidEventListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        AdsThreads.delayTask(10, ShowBannerTask(6, nativeAd, this))
    }

    override fun onAdClicked() {
        agent.onAdClicked()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        AdMobHelper.onLoadFailed(agent, error)
    }

    override fun onPaidEvent(value: AdValue) {
        AdMobHelper.onPaidEvent(agent, value)
    }

}
