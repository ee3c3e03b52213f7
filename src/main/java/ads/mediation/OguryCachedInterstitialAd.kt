/*
 * Wraps an Ogury interstitial whose OguryInterstitialAd is built lazily from context and adUnitId
 * the first time ad is accessed. isAvailable reports the ad's loaded state. show calls the ad's
 * show without checking that state and returns display either way.
 */
package ads.mediation

import android.content.Context
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.ogury.core.OguryError
import com.ogury.ed.OguryInterstitialAd

class OguryCachedInterstitialAd(
    oguryAPIWrapper: OguryApiWrapper,
    adUnitId: String,
    context: Context,
    display: AdDisplay
) : CachedAdBase(adUnitId, context, display), CachedAdWrapper<OguryInterstitialAd, OguryError, OguryError> {

    /**
     * Created incomplete; nothing in this class sets it.
     */
    val fetchFuture: SettableFuture<DisplayableFetchResult> = SettableFuture.create()
    private val adLazy = lazy { OguryInterstitialAd(context, adUnitId) }
    val ad by adLazy

    override fun isAvailable(): Boolean {
        Logger.debug("OguryCachedInterstitialAd - isAvailable() called")
        return ad.isLoaded
    }

    override fun show(): AdDisplay {
        ad.show()
        Logger.debug("OguryCachedInterstitialAd - show() called")
        return display
    }
}
