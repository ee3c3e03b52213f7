/*
 * Drives a test screen for one interstitial or rewarded placement, where the user requests an ad
 * and then shows it. onViewCreated binds the views and click handlers, and each click first
 * disables both buttons and then calls e_2.a.j() with the placement's ad type and id. The
 * listeners registered in registerListeners receive this fragment, and onPlacementRequestFinished
 * or onPlacementRequestFailed then re-enable one button. Show is enabled after a fill, and Request
 * is enabled after a failure or on first display.
 */
package ads.mediation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.Interstitial
import com.fyber.fairbid.ads.Rewarded
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.e_2
import com.fyber.fairbid.sdk.R

class FullScreenPlacementDetailsFragment : PlacementDetailsFragment2() {

    companion object {
        const val DEFAULT_FLAG = 0
    }


    /**
     * These lateinit views are assigned only in onViewCreated, so any method that touches them
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var requestPlacementButton: View
    lateinit var showPlacementButton: View
    lateinit var progressSpinnerPlacementRequest: View

    override fun initViews() {
        bindPlacementViews()
        updateAdapters()
    }

    override fun registerListeners() {
        // Each listener receives this fragment so that its callbacks can update this screen, and
        // unregisterListeners clears both by setting them to null.
        e_2.a.j().interstitialListener.set(PlacementInterstitialListener(this))
        e_2.a.j().rewardedListener.set(RewardedCallbacks(this))
    }

    override fun unregisterListeners() {
        e_2.a.j().rewardedListener.set(null)
        e_2.a.j().interstitialListener.set(null)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fb_fragment_full_screen_placement_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(view) {
            requestPlacementButton = findViewById(R.id.request_button)
            showPlacementButton = findViewById(R.id.show_button)
            progressSpinnerPlacementRequest = findViewById(R.id.instance_status)

            // The parent placement is cleared and both buttons are disabled before requestAd is
            // called, so a second tap cannot start a second request while the first is pending.
            requestPlacementButton.setOnClickListener {
                clearParentPlacement()
                showRequestInProgress()
                e_2.a.j()
                    .requestAd(testSuitePlacement.adType, testSuitePlacement.idString)
            }
            // Showing also disables both buttons until a later callback re-enables one of them.
            showPlacementButton.setOnClickListener {
                showRequestInProgress()
                e_2.a.j().showAd(testSuitePlacement.adType, testSuitePlacement.idString)
            }
        }
        //Apply initial state
        hideAuctionViews()
    }

    /**
     * The winner info update is deferred through runDelayed, while the spinner and buttons change
     * at once. After a fill, only Show is enabled, so the loaded ad can be shown but not requested
     * again.
     */
    fun onPlacementRequestFinished(data: ImpressionData) {
        PlacementDetailsFragment2.runDelayed {
            updateWinnerInfo(data)
        }
        progressSpinnerPlacementRequest.visibility = View.GONE

        with(showPlacementButton) {
            isEnabled = true
            setBackgroundResource(R.drawable.fb_ts_button_background_default)
        }
        with(requestPlacementButton) {
            isEnabled = false
            setBackgroundResource(R.drawable.fb_ts_button_background_disabled)
        }
    }

    /**
     * Impression data is read from the static getter that matches the ad type. Any type other than
     * INTERSTITIAL or REWARDED throws a RuntimeException.
     */
    fun getImpressionData(): ImpressionData {
        when (testSuitePlacement.adType) {
            Constants.AdType.INTERSTITIAL -> {
                return Interstitial.getImpressionData(testSuitePlacement.idString)
            }
            Constants.AdType.REWARDED -> {
                return Rewarded.getImpressionData(testSuitePlacement.idString)
            }
            else -> throw RuntimeException(
                    "Trying to retrieve impression data from unsupported ad type" +
                            " ${testSuitePlacement.adType} in a FullScreenPlacementDetails view"
            )
        }
    }

    /**
     * A failure returns the screen to its idle state with Request enabled for a retry and Show
     * disabled. The winner info is cleared later through runDelayed.
     */
    fun onPlacementRequestFailed() {
        PlacementDetailsFragment2.runDelayed {
            clearWinnerInfo()
        }
        progressSpinnerPlacementRequest.visibility = View.GONE


        showPlacementButton.isEnabled = false
        showPlacementButton.setBackgroundResource(R.drawable.fb_ts_button_background_disabled)

        requestPlacementButton.isEnabled = true
        requestPlacementButton.setBackgroundResource(R.drawable.fb_ts_button_background_default)
    }

    /**
     * The request status container is made visible, the no-fill container is hidden, and both
     * buttons stay disabled until a finished or failed callback enables one.
     */
    fun showRequestInProgress() {
        placementRequestStatus.container.visibility = View.VISIBLE
        auctionNoFillContainer.visibility = View.GONE
        progressSpinnerPlacementRequest.visibility = View.VISIBLE


        showPlacementButton.isEnabled = false
        showPlacementButton.setBackgroundResource(R.drawable.fb_ts_button_background_disabled)

        requestPlacementButton.isEnabled = false
        requestPlacementButton.setBackgroundResource(R.drawable.fb_ts_button_background_disabled)
    }

    /**
     * The button state here matches onPlacementRequestFailed, but the winner info is not cleared.
     */
    override fun hideAuctionViews() {
        super.hideAuctionViews()
        progressSpinnerPlacementRequest.visibility = View.GONE


        showPlacementButton.isEnabled = false
        showPlacementButton.setBackgroundResource(R.drawable.fb_ts_button_background_disabled)

        requestPlacementButton.isEnabled = true
        requestPlacementButton.setBackgroundResource(R.drawable.fb_ts_button_background_default)
    }



}
