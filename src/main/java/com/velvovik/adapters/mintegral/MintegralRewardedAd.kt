/*
 * Loads a Mintegral rewarded video from the bid token in mbIds and shows it on request. The load,
 * show and dispose steps mirror the interstitial agent, using MBBidRewardVideoHandler instead.
 * Only onVideoLoadSuccess marks the ad loaded. On close, completion is reported only if the reward
 * info says the video was fully viewed, and onAdClosed follows in every case.
 */
package com.velvovik.adapters.mintegral

import android.app.Activity

import androidx.activity.f0_2

import com.velvovik.mediation.MediationAgent
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.RewardVideoListener

internal class MintegralRewardedAd(
    private val mbIds: MBridgeIds
) : MediationAgent(mbIds.unitId), RewardVideoListener {

    private var rewardVideoHandler: MBBidRewardVideoHandler? = null

    init {
        showWithoutNetwork = false
    }

    override fun disposeAd() {
        super.disposeAd()
        // Clearing the listener stops SDK callbacks from reaching the agent after disposal.
        rewardVideoHandler?.setRewardVideoListener(null)
        rewardVideoHandler = null
    }

    override fun isAdCached(): Boolean {
        // The ad counts as cached only while a handler exists.
        return super.isAdCached() && rewardVideoHandler != null
    }

    override fun onRequestMainThread() {
        val rewardVideoHandler = MBBidRewardVideoHandler(
            context, mbIds.placementId, mbIds.unitId
        )
        rewardVideoHandler.setRewardVideoListener(this)
        rewardVideoHandler.loadFromBid(mbIds.bidToken)
        this.rewardVideoHandler = rewardVideoHandler
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun showAd(activity: Activity) {
        // If there is no handler or the bid is not ready, onAdNotReadyToShow is signalled.
        rewardVideoHandler?.let {
            if (it.isBidReady) {
                it.showFromBid()
                return
            }
        }
        onAdNotReadyToShow()
    }

    override fun onVideoLoadSuccess(ids: MBridgeIds?) {
        creativeIdentifier = rewardVideoHandler?.requestId
        onAdLoaded()
    }

    /**
     * Campaign load success is ignored; the agent waits for the video itself to load.
     */
    override fun onLoadSuccess(ids: MBridgeIds?) {}

    override fun onVideoLoadFail(ids: MBridgeIds?, errorMsg: String?) {
        val info = f0_2.i(errorMsg)
        onAdFailedToLoad(info.message, info.code)
    }

    override fun onAdClose(ids: MBridgeIds?, rewardInfo: RewardInfo?) {
        // A null rewardInfo or an incomplete view skips onAdCompleted, but onAdClosed is still
        // called.
        if (rewardInfo?.isCompleteView() == true) {
            onAdCompleted()
        }
        onAdClosed()
    }

    override fun onShowFail(ids: MBridgeIds?, errorMsg: String?) {
        // A null SDK message is reported as "Internal".
        showFailed(errorMsg ?: "Internal")
    }

    override fun onVideoComplete(ids: MBridgeIds?) {}

    override fun onEndcardShow(ids: MBridgeIds?) {}
}
