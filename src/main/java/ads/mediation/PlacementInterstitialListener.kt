/*
 * Relays interstitial events to a FullScreenPlacementDetailsFragment, acting only when the event's
 * placementId equals the fragment's placement. A request start shows progress, and availability
 * passes impression data to onPlacementRequestFinished. Hiding calls hideAuctionViews and
 * unavailability calls onPlacementRequestFailed. Click, show and show-failure events are ignored.
 */
package ads.mediation

import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.interstitial.InterstitialListener

import java.util.concurrent.ExecutionException

class PlacementInterstitialListener(private val ad: FullScreenPlacementDetailsFragment) :
    InterstitialListener {

    override fun onRequestStart(placementId: String) {
        if (ad.placementDetails().placementId == placementId) {
            ad.showRequestInProgress()
        }
    }

    override fun onAvailable(placementId: String) {
        if (ad.placementDetails().placementId == placementId) {
            ad.run {
                try {
                    // The checked exceptions below come from getImpressionData. On either one the
                    // stack trace is printed and onPlacementRequestFinished is not called, so the
                    // fragment is not told the request finished.
                    onPlacementRequestFinished(getImpressionData())
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onHide(placementId: String) {
        if (ad.placementDetails().placementId == placementId) {
            ad.hideAuctionViews()
        }
    }

    override fun onUnavailable(placementId: String) {
        if (ad.placementDetails().placementId == placementId) {
            ad.onPlacementRequestFailed()
        }
    }

    override fun onClick(placementId: String) {
    }

    override fun onShow(placementId: String, impressionData: ImpressionData) {
    }

    override fun onShowFailure(placementId: String, impressionData: ImpressionData) {
    }
}
