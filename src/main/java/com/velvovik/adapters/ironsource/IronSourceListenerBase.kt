/*
 * Holds the instance-ID-to-agent registry shared by the demand-only interstitial and rewarded
 * listener objects, together with the load and show failure handlers they inherit. Failures remove
 * the agent from the registry before reporting, so a failed instance ID can be registered again.
 */
package com.velvovik.adapters.ironsource

import com.velvovik.mediation.MediationAgent
import com.ironsource.mediationsdk.logger.IronSourceError
import ui.font.FontLoader.reportLoadError
import java.util.concurrent.ConcurrentHashMap

internal abstract class IronSourceListenerBase {

    /**
     * Keyed by placementId, which the SDK reports back as instanceId in its callbacks.
     */
    @JvmField
    protected val agents = ConcurrentHashMap<String, MediationAgent>()

    open fun onBannerAdLoadFailed(instanceId: String?, error: IronSourceError?) {
        failLoad(instanceId, error)
    }

    open fun onInterstitialAdLoadFailed(instanceId: String?, error: IronSourceError?) {
        failLoad(instanceId, error)
    }

    open fun onInterstitialAdShowFailed(instanceId: String?, error: IronSourceError?) {
        failShow(instanceId, error)
    }

    open fun onRewardedVideoAdLoadFailed(instanceId: String?, error: IronSourceError?) {
        failLoad(instanceId, error)
    }

    open fun onRewardedVideoAdShowFailed(instanceId: String?, error: IronSourceError?) {
        failShow(instanceId, error)
    }

    /**
     * A failure for an unknown instance ID is ignored because remove returns null.
     */
    protected fun failLoad(instanceId: String?, error: IronSourceError?) {
        agents.remove(instanceId)?.reportLoadError(error)
    }

    protected fun failShow(instanceId: String?, error: IronSourceError?) {
        agents.remove(instanceId)?.showFailed(error?.errorMessage ?: "Empty error")
    }

    /**
     * When the placementId is already registered, this returns false and reports a load failure to
     * the new agent; the existing agent keeps its entry.
     */
    fun registerAgent(agent: MediationAgent): Boolean {
        if (agents.containsKey(agent.placementId)) {
            agent.onAdFailedToLoad(
                "The instance ID is already used",
                0, 5
            )
            return false
        }
        agents[agent.placementId] = agent
        return true
    }
}
