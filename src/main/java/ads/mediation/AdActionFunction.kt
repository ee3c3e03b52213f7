/*
 * Zero-argument function whose kind picks one action on the untyped payload. Kind 0 loads an
 * interstitial slot from a String, kind 1 builds a reward video handler from a request, and any
 * other kind wraps the payload in a Cursor.
 */
package ads.mediation

import com.fyber.fairbid.adapters.APSAdapter
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import util.ItemChain

class AdActionFunction(
    val payload: Any?,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val slot = payload as String
            APSAdapter.slotLoader?.loadAPSInterstitialSlot(slot)
            // Unit keeps the result non-null when slotLoader is null and the load is skipped.
            Unit
        }
        1 -> {
            val request = payload as MintegralRewardRequest
            MBBidRewardVideoHandler(request.context.applicationContext, null, request.unitId).apply {
                playVideoMute(request.muteSetting)
            }
        }
        else -> ItemChain.Cursor(payload as ItemChain<Any?>)
    }
}
