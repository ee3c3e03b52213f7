/*
 * Receives the result of one interstitial load. On success it stores the ad and its response id on
 * the agent before calling onAdLoaded, so isAdCached and showAd already see the ad. Failures go to
 * AdMobHelper.onLoadFailed.
 */
package com.velvovik.adapters.admob

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

internal class AdMobInterstitialLoadCallback(
    private val agent: AdMobInterstitialAgent
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) {
        agent.interstitialAd = ad
        agent.creativeIdentifier = ad.responseInfo.responseId
        agent.onAdLoaded()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        AdMobHelper.onLoadFailed(agent, error)
    }

}
