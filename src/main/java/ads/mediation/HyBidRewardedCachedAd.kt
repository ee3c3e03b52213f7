/*
 * Wraps a HyBid rewarded ad that is built at construction with a listener bound to this object,
 * and exposes its readiness and showing to mediation. fetchFuture starts empty. show reports its
 * outcome through the adDisplay passed in.
 */
package ads.mediation

import android.content.Context
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import net.pubnative.lite.sdk.rewarded.HyBidRewardedAd

abstract class HyBidRewardedCachedAd(
    verveSDKAPIWrapper: HyBidAdFactory,
    context: Context,
    appToken: String?,
    placementId: String?,
    adDisplay: AdDisplay
) : CachedAdResult<HyBidRewardedAd, Any, Any> {

    val adDisplay = adDisplay

    val fetchFuture: SettableFuture<DisplayableFetchResult> = SettableFuture.create()

    val rewardedAd: HyBidRewardedAd

    init {
        val rewardedAdListener = HyBidRewardedListener(this, HyBidRewardedListenerAdapter())
        // With a placement id, the ad is created for that placement; without one, the simpler
        // factory call uses only the app token.
        rewardedAd = if (placementId != null) {
            HyBidAdFactory.createRewarded(context, appToken, placementId, rewardedAdListener)
        } else {
            HyBidAdFactory.createRewardedSimple(context, appToken, rewardedAdListener)
        }
    }

    override fun isAvailable(): Boolean {
        return rewardedAd.isReady
    }

    override fun show(): AdDisplay {
        // Readiness is checked again at show time. When the ad is not ready, NOT_READY is sent and
        // the same adDisplay is still returned, so callers always get a handle to observe.
        if (rewardedAd.isReady) {
            rewardedAd.show()
        } else {
            adDisplay.displayEventStream.sendEvent(DisplayResult.NOT_READY)
        }
        return adDisplay
    }
}
