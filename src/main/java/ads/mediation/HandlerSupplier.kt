/*
 * Returns an object on demand, chosen by kind. Kind 0 builds a Mintegral bid interstitial handler
 * from a CachedInterstitialAd with its mute state applied. Any other kind returns an
 * HttpsURLConnection's error stream.
 */
package ads.mediation

import com.mbridge.msdk.newinterstitial.out.MBBidInterstitialVideoHandler
import javax.net.ssl.HttpsURLConnection

class HandlerSupplier(
    val source: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // source must match kind, or this cast throws ClassCastException.
            val r = source as CachedInterstitialAd
            MBBidInterstitialVideoHandler(r.context, null, r.unitId).apply {
                playVideoMute(r.muteState)
            }
        }
        else -> (source as HttpsURLConnection).errorStream
    }
}
