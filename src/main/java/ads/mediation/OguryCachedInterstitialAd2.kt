/*
 * Cached ad that shows an Ogury banner view. show() sends a DisplayableBanner wrapping that view
 * to the display's event stream, then logs and returns the same display.
 */
package ads.mediation

import android.content.Context
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.ogury.core.OguryError
import com.ogury.ed.OguryBannerAdView

class OguryCachedInterstitialAd2(
        oguryAPIWrapper: OguryApiWrapper,
        adUnitId: String,
        context: Context,
        adDisplay: AdDisplay
) : CachedAdBase(adUnitId, context, adDisplay), TypedCachedAd<OguryBannerAdView, OguryError> {

    val future: SettableFuture<DisplayableFetchResult> = SettableFuture.create()
    /**
     * The view is created on the first show() from the constructor's context and reused on every
     * later call.
     */
    val bannerLazy = lazy { OguryBannerAdView(context) }

    /**
     * Always true, even before any banner view exists.
     */
    override fun isAvailable(): Boolean {
        return true
    }

    override fun show(): AdDisplay {
        display.displayEventStream.sendEvent(DisplayResult(DisplayableBanner(bannerLazy.value)))
        Logger.debug("OguryCachedInterstitialAd - show() called")
        return display
    }
}
