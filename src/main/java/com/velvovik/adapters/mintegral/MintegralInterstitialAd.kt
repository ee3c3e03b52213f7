/*
 * Loads a Mintegral interstitial from the bid token in mbIds and shows it on request. requestAd
 * delegates to requestMainThread. onRequestMainThread creates an MBBidNewInterstitialHandler,
 * registers this object as listener and loads from the token. The resource-load callbacks report
 * success or failure. showAd plays the ad only when the handler reports a ready bid. disposeAd
 * detaches the listener and drops the handler.
 */
package com.velvovik.adapters.mintegral

import android.app.Activity

import androidx.activity.f0_2

import com.velvovik.mediation.MediationAgent
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo

internal class MintegralInterstitialAd(
    private val mbIds: MBridgeIds
) : MediationAgent(mbIds.unitId), NewInterstitialListener {

    private var interstitialHandler: MBBidNewInterstitialHandler? = null

    override fun disposeAd() {
        super.disposeAd()
        // Detaching the listener keeps later SDK callbacks from reaching a disposed agent.
        interstitialHandler?.setInterstitialVideoListener(null)
        interstitialHandler = null
    }

    override fun isAdCached(): Boolean {
        // After disposal the handler is null, so this returns false whatever the base state is.
        return super.isAdCached() && interstitialHandler != null
    }

    override fun onRequestMainThread() {
        val interstitialHandler = MBBidNewInterstitialHandler(
            context, mbIds.placementId, mbIds.unitId
        )
        interstitialHandler.setInterstitialVideoListener(this)

        interstitialHandler.loadFromBid(mbIds.bidToken)
        this.interstitialHandler = interstitialHandler
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun showAd(activity: Activity) {
        // With no handler, or a bid that is not ready, the call falls through to
        // onAdNotReadyToShow.
        interstitialHandler?.let {
            if (it.isBidReady) {
                it.showFromBid()
                return
            }
        }
        onAdNotReadyToShow()
    }

    override fun onResourceLoadSuccess(ids: MBridgeIds?) {
        creativeIdentifier = interstitialHandler?.requestId
        onAdLoaded()
    }

    override fun onResourceLoadFail(ids: MBridgeIds?, errorMsg: String?) {
        val info = f0_2.i(errorMsg)
        onAdFailedToLoad(info.message, info.code)
    }

    override fun onAdCloseWithNIReward(ids: MBridgeIds?, rewardInfo: RewardInfo?) {}

    override fun onShowFail(ids: MBridgeIds?, errorMsg: String?) {
        // A null SDK message is reported as "Internal".
        showFailed(errorMsg ?: "Internal")
    }

    override fun onVideoComplete(ids: MBridgeIds?) {}

    override fun onEndcardShow(ids: MBridgeIds?) {}

    /**
     * Campaign load alone is not reported; onAdLoaded waits for onResourceLoadSuccess.
     */
    override fun onLoadCampaignSuccess(ids: MBridgeIds?) {}
}
