/*
 * Forwards rewarded ad events to a test-suite placement details screen. It acts only on events
 * whose placement id matches that screen's placement. Show, show failure, completion and click
 * events are ignored.
 */
package ads.mediation

import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.rewarded.RewardedListener
import java.util.concurrent.ExecutionException

class RewardedCallbacks(val ad: FullScreenPlacementDetailsFragment) : RewardedListener {
    override fun onUnavailable(placementId: String) {
        // A mismatched placement id is ignored, as in every handler here.
        if (ad.testSuitePlacement.idString == placementId) {
            ad.onPlacementRequestFailed()
        }
    }

    override fun onAvailable(placementId: String) {
        if (ad.testSuitePlacement.idString == placementId) {
            try {
                // Reading the impression data can fail. An interrupted or failed read is only
                // printed, and the screen is then never told that the request finished.
                ad.onPlacementRequestFinished(ad.getImpressionData())
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } catch (e: ExecutionException) {
                e.printStackTrace()
            }
        }
    }

    override fun onRequestStart(placementId: String) {
        if (ad.testSuitePlacement.idString == placementId) {
            ad.showRequestInProgress()
        }
    }

    override fun onShow(placementId: String, impressionData: ImpressionData) {

    }

    override fun onShowFailure(placementId: String, impressionData: ImpressionData) {

    }

    override fun onCompletion(placementId: String, completed: Boolean) {

    }

    override fun onClick(placementId: String) {

    }

    override fun onHide(placementId: String) {
        if (ad.testSuitePlacement.idString == placementId) {
            // Hiding the ad clears the auction views for this placement.
            ad.hideAuctionViews()
        }
    }

}
