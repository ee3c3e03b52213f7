/*
 * Base for HyBid interstitial adapters. It creates the HyBid ad through `HyBidAdFactory` with a
 * listener that is given this adapter, and it holds the fetch future and one `AdDisplay`.
 * `isAvailable` and `show` both defer to the ad's `isReady`. Each `show` call returns the same
 * display, so callers watch its event stream for the outcome.
 */
package ads.mediation

import android.content.Context

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult

import net.pubnative.lite.sdk.interstitial.HyBidInterstitialAd

import display.ViewCaster

abstract class HyBidInterstitialAdapter(verveSDKAPIWrapper: HyBidAdFactory, context: Context?, appToken: String?, zoneId: String?) :
    CachedAdWrapper<HyBidInterstitialAd, Any, Any> {
    /**
     * Is created empty with the adapter and exposed as a field so code outside the class can reach
     * it.
     */
    @JvmField
    val fetchResult = SettableFuture.create<DisplayableFetchResult?>()
    @JvmField
    val hyBidAd: HyBidInterstitialAd
    @JvmField
    val display: AdDisplay

    init {
        val interstitialAdListener =
            HyBidInterstitialListener(this, HyBidRewardedListenerAdapter())
        // A non-null `zoneId` selects the zone-based factory method; when it is null the simple
        // method is used with only context and app token.
        hyBidAd =
            if (zoneId != null) HyBidAdFactory.createInterstitial(
                context,
                appToken,
                zoneId,
                interstitialAdListener
            ) else HyBidAdFactory.createInterstitialSimple(context, appToken, interstitialAdListener)
        // Only one display exists per adapter, so events from repeated `show` calls all go to this
        // object.
        display = ViewCaster.newAdDisplay()
    }

    final override fun isAvailable(): Boolean {
        return hyBidAd.isReady
    }

    final override fun show(): AdDisplay {
        if (hyBidAd.isReady) {
            hyBidAd.show()
        } else {
            // When the ad is not ready, nothing is shown; NOT_READY is sent on the stream instead,
            // and the display is still returned.
            display.displayEventStream.sendEvent(DisplayResult.NOT_READY)
        }
        return display
    }
}
