/*
 * Mirrors the interstitial agent for FairBid's rewarded API. It requests with auto requesting off,
 * registers itself as listener again before showing, and reads the impression data used by
 * DtFullscreenAd's load check.
 */
package com.velvovik.adapters.dt

import android.app.Activity
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.LossNotificationReason
import com.fyber.fairbid.ads.Rewarded

internal class DtRewardedAgent(placementId: String) : DtFullscreenAd(placementId) {

    override fun requestAd() {
        Rewarded.setRewardedListener(this)
        Rewarded.disableAutoRequesting(placementId)
        Rewarded.request(placementId)
    }

    override fun showAd(activity: Activity) {
        // When the SDK reports nothing available, the show is refused through onAdNotReadyToShow
        // and show is never called.
        if (Rewarded.isAvailable(placementId)) {
            Rewarded.setRewardedListener(this)
            Rewarded.show(placementId, activity)
        } else {
            onAdNotReadyToShow()
        }
    }

    override fun notifyLoss(reason: LossNotificationReason) {
        Rewarded.notifyLoss(placementId, reason)
    }

    override fun fetchImpressionData(): ImpressionData {
        return Rewarded.getImpressionData(placementId)
    }
}
