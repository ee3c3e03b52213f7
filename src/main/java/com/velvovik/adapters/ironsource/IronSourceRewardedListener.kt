/*
 * Routes IronSource demand-only rewarded video callbacks to the agent registered under each
 * instance ID. It also defines the agent that registers itself, loads and shows through this
 * object. Load and show failures arrive through the IronSourceListenerBase handlers, which drop
 * the registration. Closing also drops it, while ready, open, click and reward keep it.
 */
package com.velvovik.adapters.ironsource

import android.app.Activity
import com.velvovik.mediation.MediationAgent
import com.ironsource.environment.ContextProvider
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener

internal object IronSourceRewardedListener : IronSourceListenerBase(),
    ISDemandOnlyRewardedVideoListener {

    override fun onRewardedVideoAdLoadSuccess(instanceId: String?) {
        agents[instanceId]?.onAdLoaded()
    }

    override fun onRewardedVideoAdOpened(instanceId: String?) {
        agents[instanceId]?.onAdShown()
    }

    override fun onRewardedVideoAdClosed(instanceId: String?) {
        agents.remove(instanceId)?.onAdClosed()
    }

    override fun onRewardedVideoAdClicked(instanceId: String?) {
        agents[instanceId]?.onAdClicked()
    }

    override fun onRewardedVideoAdRewarded(instanceId: String?) {
        // The reward callback is reported as onAdCompleted, and the registration stays for the
        // close that follows.
        agents[instanceId]?.onAdCompleted()
    }

    class DemandOnlyRewardedAgent(id: String) : MediationAgent(id) {
        init {
            showWithoutNetwork = false
        }

        override fun requestAd() {
            // registerAgent has already reported the failure when it returns false.
            if (IronSourceRewardedListener.registerAgent(this) == false) return
            // Availability is checked first, so a video already loaded for this instance is reused
            // without a new load.
            if (IronSource.isISDemandOnlyRewardedVideoAvailable(placementId)) {
                onAdLoaded()
            } else {
                IronSource.setISDemandOnlyRewardedVideoListener(IronSourceRewardedListener)
                IronSource.loadISDemandOnlyRewardedVideo(findActivity(), placementId)
            }
        }

        override fun showAd(activity: Activity) {
            if (IronSource.isISDemandOnlyRewardedVideoAvailable(placementId)) {
                ContextProvider.getInstance().updateActivity(activity)
                // Setting the listener again before showing ensures that the show callbacks come
                // to this object.
                IronSource.setISDemandOnlyRewardedVideoListener(IronSourceRewardedListener)
                IronSource.showISDemandOnlyRewardedVideo(placementId)
            } else {
                onAdNotReadyToShow()
            }
        }

        override fun disposeAd() {
            super.disposeAd()
            // Removes the entry only while it still points to this agent, leaving any newer
            // registration in place.
            IronSourceRewardedListener.agents.remove(placementId, this)
        }
    }
}
