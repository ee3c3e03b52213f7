/*
 * Serves as one click listener for several views, with kind selecting which action runs on target.
 * Kinds 0 and 1 act on placement detail screens, kinds 2 and 3 close a screen or step back from a
 * fragment, and the rest forward the click and view to helpers on the cast target. A target of the
 * wrong type for its kind fails at the cast.
 */
package ads.mediation

import android.app.Fragment
import android.view.View

import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.ServiceLocator
import com.my.target.e6
import com.my.target.l7_2
import com.my.target.s_2

class ViewClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment: PlacementDetailsFragment2 = target as PlacementDetailsFragment2
                val details = fragment.testSuitePlacement
                val placementId = details.placementId
                val adType = details.adType
                when (adType) {
                    // Only full-screen types are shown. The show call runs before event 91 is
                    // sent, carrying the placement id, the ad type code and enabled set to false.
                    Constants.AdType.INTERSTITIAL, Constants.AdType.REWARDED -> {
                        val component = ServiceLocator.component
                        com.fyber.fairbid.internal.e_2.a.displayManager().show(adType, placementId, null)
                        val reporter = component.a()
                        val event = reporter.eventFactory.create(91)
                        val adTypeCode = androidx.activity.c0_2.w0(adType)
                        val requestData = PlacementData(null, null, adTypeCode, placementId, null, null)
                        requestData.enabled = false
                        event.placementData = requestData
                        EventSending.send(reporter.eventSender, event, event, false)
                    }
                    else -> {
                        // Any other ad type, such as a banner, throws here, so this handler only
                        // works on full-screen placement views.
                        throw RuntimeException("Trying to show unsupported ad type " + adType + " in a FullScreenPlacementDetails view")
                    }
                }
            }
            1 -> {
                val fragment = target as BannerPlacementDetailsFragment
                // The overlay is hidden before the MREC banner is destroyed.
                fragment.mrecOverlay.visibility = View.GONE
                fragment.destroyBanner()
            }
            2 -> {
                val fragment: Fragment = target as PlacementsFragment
                // Closes the whole activity; the !! throws if the fragment is not attached.
                fragment.activity!!.finish()
            }
            3 -> {
                val fragment: Fragment = target as NetworkStatusFragment
                // Returns to the previous fragment on the activity's back stack.
                fragment.activity!!.fragmentManager.popBackStack()
            }
            4 -> {
                e6.b(target as e6, view)
            }
            5 -> {
                l7_2.c(target as l7_2, view)
            }
            6 -> {
                s_2.a(target as s_2, view)
            }
            else -> {
                val j = target as jb.j_2
                val d = j.d
                d.a(jb.m_2.a(d.g, true, 0, 0, null, null, 30))
            }
        }
    }
}
