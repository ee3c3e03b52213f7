/*
 * Updates a test suite banner details screen from banner lifecycle events. Each handler that
 * changes the screen first checks that the event's placement id matches the fragment's placement,
 * so events for other placements only log or do nothing. A show hides the spinner, reveals the
 * banner space, enables destroy and disables show. An error reverses the two buttons and hides the
 * banner space.
 */
package ads.mediation

import android.view.View
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.banner.BannerError
import com.fyber.fairbid.ads.banner.BannerListener
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.sdk.R

internal class BannerShowListener(
    private val bannerFragment: BannerPlacementDetailsFragment,
) : BannerListener {
    override fun onRequestStart(placementId: String, ) {
        val fragment = bannerFragment
        // Starting a request reveals the request status area and hides any earlier no-fill notice.
        if (fragment.testSuitePlacement.idString == placementId) {
            fragment.placementRequestStatus.container.visibility = View.VISIBLE
            fragment.auctionNoFillContainer.visibility = View.GONE
        }
    }

    override fun onLoad(placementId: String, ) {
        Logger.debug("TS - onLoad: $placementId")
    }

    override fun onShow(
        placementId: String,
        impressionData: ImpressionData,
    ) {
        Logger.debug("TS - onShow: $placementId")

        val fragment = bannerFragment
        if (fragment.testSuitePlacement.idString == placementId) {
            // Winner info is refreshed later through a deferred task that holds the impression
            // data, not inline.
            PlacementDetailsFragment2.runDelayed(WinnerInfoUpdater(fragment, impressionData))

            fragment.progressSpinnerPlacementShow.visibility = View.GONE
            fragment.bannerSpacePlaceHolderView.visibility = View.VISIBLE

            fragment.destroyPlacementButton.isEnabled = true
            fragment.destroyPlacementButton.setBackgroundResource(R.drawable.fb_ts_button_background_default)
            fragment.showPlacementButton.isEnabled = false
            fragment.showPlacementButton.setBackgroundResource(R.drawable.fb_ts_button_background_disabled)
            // The fragment must have arguments, because the !! throws otherwise; the IS_MREC flag
            // decides whether the overlay is also shown.
            if (fragment.arguments!!.getBoolean("IS_MREC")) {
                fragment.mrecOverlay.visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(placementId: String, ) {
    }

    override fun onError(
        placementId: String,
        error: BannerError,
    ) {
        val fragment = bannerFragment
        if (fragment.testSuitePlacement.idString == placementId) {
            // On error the fragment's arguments and adapters are reloaded in a deferred task,
            // which lets the placement be shown again.
            PlacementDetailsFragment2.runDelayed { fragment.loadArguments(); fragment.updateAdapters() }
            fragment.progressSpinnerPlacementShow.visibility = View.GONE
            fragment.bannerSpacePlaceHolderView.visibility = View.GONE

            fragment.destroyPlacementButton.isEnabled = false
            fragment.destroyPlacementButton.setBackgroundResource(R.drawable.fb_ts_button_background_disabled)
            fragment.showPlacementButton.isEnabled = true
            fragment.showPlacementButton.setBackgroundResource(R.drawable.fb_ts_button_background_default)
        }
    }
}
