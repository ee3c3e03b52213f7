/*
 * Plugs the Rewarded ad type into the shared Chartboost agent flow and turns the SDK's reward
 * event into onAdCompleted.
 */
package com.velvovik.adapters.chartboost

import com.chartboost.sdk.Mediation
import com.chartboost.sdk.ads.Ad
import com.chartboost.sdk.ads.Rewarded
import com.chartboost.sdk.callbacks.RewardedCallback
import com.chartboost.sdk.events.RewardEvent

internal class ChartboostRewardedAgent(
    placementId: String,
    private val mediation: Mediation
) : ChartboostAdAgent(placementId), RewardedCallback {

    override fun createAd(): Ad {
        // requestAd calls this each time, so every request builds a new Rewarded instance.
        return Rewarded(placementId, this, mediation)
    }

    override fun onRewardEarned(event: RewardEvent) {
        onAdCompleted()
    }
}
