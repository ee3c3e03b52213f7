/*
 * Loads an AdColony banner for one zone, either plainly or from programmatic markup, and later
 * hands it out for display. Both load paths pick a leaderboard size on tablets and a standard
 * banner otherwise. Each passes the fetch future to a load listener that receives this object.
 * show() reports the view as ready only once bannerView has been set; otherwise it sends a
 * not-ready result on the same display stream.
 */
package ads.mediation

import androidx.work.i_2
import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonyAdOptions
import com.adcolony.sdk.AdColonyAdSize
import com.adcolony.sdk.AdColonyAdView
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.fyber.fairbid.sdk.ads.PMNAd
import display.ViewCaster

class AdColonyCachedBannerAd(private val zoneId: String, private val sizeProvider: ScreenInfo) :
    i_2() {

    /**
     * Stays null until it is assigned from outside this class; isAvailable and show both depend on
     * it.
     */
    var bannerView: AdColonyAdView? = null
    var pmnAd: PMNAd? = null
    val displayStream = ViewCaster.newAdDisplay()

    fun load(fetchResult: SettableFuture<DisplayableFetchResult>) {
        Logger.debug("AdColonyCachedBannerAd - load() called for zon id = $zoneId")

        val bannerLoadListener = AdColonyBannerLoadListener(fetchResult, this)
        val adSize = if (sizeProvider.isTablet()) AdColonyAdSize.LEADERBOARD else AdColonyAdSize.BANNER
        val options = AdColonyAdOptions()

        AdColony.requestAdView(zoneId, bannerLoadListener, adSize, options)
    }

    fun loadPmn2(ad: PMNAd, fetchResult: SettableFuture<DisplayableFetchResult>) {
        Logger.debug("AdColonyCachedBannerAd - loadPmn() called for zone id $zoneId and PMN = $ad")
        pmnAd = ad

        val bannerLoadListener = AdColonyBannerLoadListener(fetchResult, this)
        val adSize = if (sizeProvider.isTablet()) AdColonyAdSize.LEADERBOARD else AdColonyAdSize.BANNER
        // The programmatic markup is passed to AdColony under the "adm" option.
        val options = AdColonyAdOptions().apply {
            setOption("adm", ad.getMarkup())
        }

        AdColony.requestAdView(zoneId, bannerLoadListener, adSize, options)
    }

    override fun isAvailable() = bannerView != null

    override fun show(): AdDisplay {
        Logger.debug("AdColonyCachedBannerAd - show() called")
        // Returns the same stream on every call, so repeated show() calls add events to one
        // display.
        return displayStream.apply {
            bannerView?.let { view ->
                displayEventStream.sendEvent(DisplayResult(AdColonyBannerDisplay(view, sizeProvider)))
            } ?: kotlin.run {
                displayEventStream.sendEvent(DisplayResult.NOT_READY)
            }
        }
    }

}
