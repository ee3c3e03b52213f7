/*
 * Dispatches one click handler over several unrelated targets, choosing the behaviour by the
 * integer action type given at construction and casting the stored target to the type that action
 * expects. Type 0 forwards the click to a native ad's ad-choices handling, and types 1 and 2
 * finish the host activity of a fragment. Any other value starts a banner test request from a
 * placement-details fragment and then reports an event. Each type must be paired with a matching
 * target, because a mismatch fails with a ClassCastException only when the view is clicked.
 */
package com.velvovik.adapters.mytarget

import android.view.View
import androidx.activity.c0_2
import com.fyber.fairbid.ads.banner.BannerOptions
import com.fyber.fairbid.ads.banner.BannerSize
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.e_2
import com.fyber.fairbid.mediation.request.MediationRequest
import com.fyber.fairbid.sdk.R
import com.my.target.nativeads.NativeAd
import ads.mediation.ActivityFinishFragment
import ads.mediation.BannerPlacementDetailsFragment
import testsuite.EventSender
import testsuite.PlacementData
import ads.mediation.TestSuiteFragment

/**
 * The target is held as Any and cast on each click, so one class serves every action; whoever
 * constructs it must pass the target type that actionType expects.
 */
internal class ClickActionListener(
    private val target: Any,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            // The native ad's ad-choices icon view creates this listener with its NativeAd and
            // type 0.
            0 -> {
                (target as NativeAd).handleAdChoicesClick(view.context)
            }
            1 -> {
                (target as ActivityFinishFragment).activity.finish()
            }
            2 -> {
                (target as TestSuiteFragment).activity.finish()
            }
            else -> {
                // Every type other than 0, 1 and 2 lands here, so an unknown value such as 3 is
                // treated as a banner placement request.
                val fragment = (target as BannerPlacementDetailsFragment)
                fragment.hideAuctionViews()
                // The IS_MREC argument decides both the banner size and whether the ad is placed
                // in the fragment's MREC placeholder.
                val isMrec = fragment.arguments.getBoolean("IS_MREC")
                // The spinner is shown and the show button disabled before the request starts, so
                // the button cannot start another request while it stays disabled.
                fragment.progressSpinnerPlacementShow.visibility = View.VISIBLE
                fragment.showPlacementButton.isEnabled = false
                fragment.showPlacementButton
                    .setBackgroundResource(R.drawable.fb_ts_button_background_disabled)

                // show ad
                val placementId = fragment.testSuitePlacement.placementId
                when (fragment.testSuitePlacement.adType) {
                    Constants.AdType.BANNER -> {
                        val mediationRequest = MediationRequest(Constants.AdType.BANNER,
                            placementId)
                        mediationRequest.setExecutorService(e_2.a.k())
                        // MREC requests use BannerSize.MREC and all others use BannerSize.SMART,
                        // with adaptive sizing turned on in both cases.
                        val bannerSize = if (isMrec) BannerSize.MREC else BannerSize.SMART
                        val bannerOptions = BannerOptions()
                            .withSize(bannerSize)
                            .setAdaptive(true)
                        mediationRequest.setInternalBannerOptions(bannerOptions.internalOptions)
                        mediationRequest.setTestSuiteRequest()
                        mediationRequest.setAdUnitId(fragment.testSuiteAdUnit.id)
                        // The safe call skips the container assignment when the request holds no
                        // internal banner options.
                        if (isMrec) {
                            mediationRequest.internalBannerOptions?.container =
                                fragment.mrecPlaceholder
                        }
                        fragment.bannerController
                            .requestAd(fragment.activity, mediationRequest)

                        // report the event
                        val eventReporter = e_2.b.a()
                        val adType = fragment.testSuitePlacement.adType
                        val event = eventReporter.eventFactory.create(91)
                        val placementData = PlacementData(null, null, c0_2.w0(adType), placementId, null, null)
                        placementData.flag = false
                        event.placementData = placementData
                        // The event is sent right after requestAd returns, whether or not the ad
                        // later loads.
                        EventSender.send(eventReporter.dispatcher, event, event, false)
                    }
                    else -> {
                        // Only banner placements are handled here, so any other ad type that
                        // reaches this fragment throws.
                        throw RuntimeException("Unsupported ad type ${fragment.testSuitePlacement.adType} trying to be displayed in incompatible Fragment")
                    }
                }
            }
        }
    }
}
