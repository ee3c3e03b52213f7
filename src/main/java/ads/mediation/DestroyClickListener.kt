/*
 * Runs one of five click actions chosen by the integer action, casting the untyped target to
 * whatever type that action expects. A target that does not match its action fails with a
 * ClassCastException only when a click arrives.
 */
package ads.mediation

import android.view.View
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.mediation.request.MediationRequest
import com.fyber.fairbid.sdk.R

/**
 * Click listener shared by several screens; [action] selects what a click on [target] does.
 */
class DestroyClickListener(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Action 0 pops the back stack, 1 loads the placement, 2 destroys the banner, and 3 and
        // every other value pass the target and the clicked view to static handlers.
        when (action) {
            0 -> (target as ActivityFinishFragment).fragmentManager.popBackStack()
            1 -> {
                val fragment = target as FullScreenPlacementDetailsFragment
                val placement = fragment.testSuitePlacement
                // The spinner is shown and the button disabled and greyed before the load, so
                // repeated clicks can't issue duplicate requests.
                fragment.progressSpinnerPlacementRequest.visibility = View.VISIBLE
                fragment.requestPlacementButton.isEnabled = false
                fragment.requestPlacementButton.setBackgroundResource(R.drawable.fb_ts_button_background_disabled)
                val placementId = placement.id
                val adType = placement.adType
                when (adType) {
                    // Only interstitial and rewarded placements can be loaded here. Any other type
                    // throws after the spinner is already visible and the button disabled.
                    Constants.AdType.INTERSTITIAL, Constants.AdType.REWARDED -> {
                        val request = MediationRequest(adType, placementId)
                        request.setTestSuiteRequest()
                        request.setAdUnitId(fragment.testSuiteAdUnit.id)
                        com.fyber.fairbid.internal.e_2.a.mediationManager().load(request, null)
                        val eventSender = com.fyber.fairbid.internal.e_2.b.a()
                        val event = eventSender.eventFactory.createEvent(90)
                        // After the load, an event is sent that carries placement data built from
                        // the ad type and placement id, with enabled set to false.
                        val placementData = PlacementData(
                            null, null, androidx.activity.c0_2.w0(adType), placementId, null, null
                        )
                        placementData.enabled = false
                        event.placementData = placementData
                        EventSending.send(eventSender.eventSender, event, event, false)
                    }
                    else -> throw RuntimeException(
                        "Trying to request Placement for unsupported ad type $adType in a FullScreenPlacementDetails view"
                    )
                }
            }
            2 -> (target as BannerPlacementDetailsFragment).destroyBanner()
            3 -> com.inmobi.media.p4_2.a(target as com.inmobi.media.p4_2, v)
            else -> com.my.target.l7_2.a(target as com.my.target.l7_2, v)
        }
    }
}
