// Stand-in for the FairBid SDK's public network-start listener and its network description (h/f0_2 kind 2 calls them).
package com.fyber.fairbid.ads.mediation

/** A mediated network as the start listener sees it: its marketing name and version. */
class MediatedNetwork(val name: String, val version: String?)

interface MediationStartedListener {
    fun onNetworkFailedToStart(network: MediatedNetwork, errorMessage: String)
}
