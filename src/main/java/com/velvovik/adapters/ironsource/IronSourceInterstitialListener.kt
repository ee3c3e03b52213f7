/*
 * Routes IronSource demand-only interstitial callbacks to agents by instance ID, using the agents
 * map inherited from IronSourceListenerBase. DemandOnlyInterstitialAgent registers itself under
 * its placementId before loading, so each callback's instanceId finds it. Closing removes the
 * entry, while ready, open and click leave it in place.
 */
package com.velvovik.adapters.ironsource

import android.app.Activity
import com.velvovik.mediation.MediationAgent
import com.ironsource.environment.ContextProvider
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener

internal object IronSourceInterstitialListener : IronSourceListenerBase(),
    ISDemandOnlyInterstitialListener {

    override fun onInterstitialAdReady(instanceId: String?) {
        agents[instanceId]?.onAdLoaded()
    }

    override fun onInterstitialAdOpened(instanceId: String?) {
        agents[instanceId]?.onAdShown()
    }

    override fun onInterstitialAdClosed(instanceId: String?) {
        // Removing the entry on close frees the instance ID so another agent can register it.
        agents.remove(instanceId)?.onAdClosed()
    }

    override fun onInterstitialAdClicked(instanceId: String?) {
        agents[instanceId]?.onAdClicked()
    }

    class DemandOnlyInterstitialAgent(id: String) : MediationAgent(id) {
        init {
            showWithoutNetwork = false
        }

        override fun requestAd() {
            // registerAgent fails when another agent already holds this placementId, and it has
            // then already reported the load failure, so this just returns.
            if (IronSourceInterstitialListener.registerAgent(this) == false) return
            // An ad that is already ready for this instance is reported as loaded without another
            // SDK load.
            if (IronSource.isISDemandOnlyInterstitialReady(placementId)) {
                onAdLoaded()
            } else {
                IronSource.setISDemandOnlyInterstitialListener(IronSourceInterstitialListener)
                IronSource.loadISDemandOnlyInterstitial(findActivity(), placementId)
            }
        }

        override fun showAd(activity: Activity) {
            if (IronSource.isISDemandOnlyInterstitialReady(placementId)) {
                ContextProvider.getInstance().updateActivity(activity)
                // The listener is set again before showing, so show callbacks reach this object
                // even if the listener was changed since the load.
                IronSource.setISDemandOnlyInterstitialListener(IronSourceInterstitialListener)
                IronSource.showISDemandOnlyInterstitial(placementId)
            } else {
                onAdNotReadyToShow()
            }
        }

        override fun disposeAd() {
            super.disposeAd()
            // The two-argument remove deletes the entry only if it still maps to this agent, so
            // disposing never drops another agent's registration.
            IronSourceInterstitialListener.agents.remove(placementId, this)
        }
    }
}
