/*
 * Lets mediation code check whether a Chartboost interstitial is cached and show it, with every
 * outcome tied to the AdDisplay passed in at construction. The show() method calls the SDK only
 * when the wrapped interstitial reports itself cached. Otherwise it pushes NOT_READY to the
 * display's event stream. Either way it returns that same display, so callers can listen for
 * results.
 */
package ads.mediation

import com.chartboost.sdk.ads.Interstitial
import common.ErrorPair
import com.fyber.fairbid.adtransparency.interceptors.chartboost.ChartboostInterceptor
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult

/**
 * Basic adapter wrapper for cached Chartboost interstitial ads.
 */
class ChartboostInterstitialCachedAd(
    val location: String,
    val metadataProvider: ChartboostInterceptor,
    val display: AdDisplay
) : CachedAdWrapper<Interstitial, ErrorPair?, Any?> {
    /**
     * Stays null until a caller assigns the Interstitial, and while it is null isAvailable()
     * returns false.
     */
    var interstitial: Interstitial? = null

    val fetchResult : SettableFuture<DisplayableFetchResult> = SettableFuture.create()
    val adDisplay: AdDisplay get() = display

    override fun isAvailable(): Boolean {
        return interstitial?.isCached ?: false
    }

    override fun show(): AdDisplay {
        Logger.debug("ChartboostInterstitialCachedAd - show() called")
        // When this check fails, Interstitial.show() is never called, and the NOT_READY event is
        // the only signal that callers watching the returned AdDisplay receive.
        if (isAvailable() && interstitial != null) {
            interstitial!!.show()
        } else {
            Logger.error("ChartboostInterstitialCachedAd - Interstitial was not loaded")
            display.displayEventStream.sendEvent(DisplayResult.NOT_READY)
        }
        return display
    }
}
