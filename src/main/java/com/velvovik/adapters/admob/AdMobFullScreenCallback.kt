/*
 * Routes the full-screen and paid events of one shown AdMob ad to either a mediation agent or a
 * cached-ad callback, depending on which constructor was used. Each override switches on kind. An
 * event that has no counterpart on the chosen target falls through to the base
 * FullScreenContentCallback method.
 */
package com.velvovik.adapters.admob

import ads.mediation.CachedAdCallback
import com.velvovik.mediation.MediationAgent
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener

// kind 0 forwards to a MediationAgent, kind 1 to a CachedAdCallback
internal class AdMobFullScreenCallback private constructor(
    private val kind: Int,
    private val target: Any
) : FullScreenContentCallback(), OnPaidEventListener {

    constructor(agent: MediationAgent) : this(0, agent)

    constructor(callback: CachedAdCallback<*>) : this(1, callback)

    override fun onAdClicked() {
        when (kind) {
            0 -> (target as MediationAgent).onAdClicked()
            else -> (target as CachedAdCallback<*>).onClick()
        }
    }

    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            0 -> (target as MediationAgent).onAdClosed()
            else -> super.onAdDismissedFullScreenContent()
        }
    }

    /**
     * An agent receives the error as its string form, while a cached callback receives the AdError
     * object itself.
     */
    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        when (kind) {
            0 -> {
                val message = error.toString()
                (target as MediationAgent).showFailed(message)
            }
            else -> (target as CachedAdCallback<*>).onShowError(error)
        }
    }

    /**
     * For an agent, the impression event, not onAdShowedFullScreenContent, marks the ad as shown.
     * A cached callback gets onShowStart from the showed event and onShowSuccess from the
     * impression.
     */
    override fun onAdImpression() {
        when (kind) {
            0 -> (target as MediationAgent).onAdShown()
            else -> (target as CachedAdCallback<*>).onShowSuccess()
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (kind) {
            1 -> (target as CachedAdCallback<*>).onShowStart()
            else -> super.onAdShowedFullScreenContent()
        }
    }

    override fun onPaidEvent(value: AdValue) {
        AdMobHelper.onPaidEvent(target as MediationAgent, value)
    }
}
