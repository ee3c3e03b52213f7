/*
 * Wraps one deferred step as a Function0, with kind choosing what runs against payload. Kind 0
 * builds a Mintegral reward video handler, applies the request's mute mode and returns it. Kind 1
 * loads an APS rewarded slot. Any other kind switches a placement details fragment to its no-fill
 * view.
 */
package ads.mediation

import android.view.View

import com.fyber.fairbid.adapters.APSAdapter
import com.mbridge.msdk.out.MBBidRewardVideoHandler as MBRewardVideoHandler

class DeferredAction(val payload: Any, val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val req = payload as MintegralRewardRequest
                val rv = MBRewardVideoHandler(req.context.applicationContext, null, req.unitId)
                rv.playVideoMute(req.muteMode)
                rv
            }
            1 -> {
                val slot = payload as String
                // When slotLoader is null, nothing is loaded and Unit is still returned.
                APSAdapter.slotLoader?.loadAPSRewardedSlot(slot)
                Unit
            }
            else -> {
                (payload as PlacementDetailsFragment2)
                payload.auctionSummary.container.visibility = View.GONE
                payload.auctionNoFillContainer.visibility = View.VISIBLE
                Unit
            }
        }
    }
}
