/*
 * Holds one Amazon banner bid as a cached ad. The static fetch helper builds a DTBAdView with a
 * listener bound to this fetcher, stores the view and starts loading it with the bid info. Later,
 * show reports either that view or a not-ready result. Availability depends only on whether a view
 * is stored, not on whether loading succeeded.
 */
package ads.mediation

import android.content.Context
import com.amazon.device.ads.DTBAdView
import com.fyber.fairbid.common.concurrency.SettableFuture
import android.view.View
import com.fyber.fairbid.common.banner.BannerWrapper
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.mediation.abstr.CachedAd
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import java.util.concurrent.ExecutorService

class ApsBannerFetcher(
    bidPrice: Double,
    private val bidInfo:String,
    fetchFuture: SettableFuture<DisplayableFetchResult>,
    val uiThreadExecutor: ExecutorService,
    private val context:Context,
    private val apsApiWrapper: ApsApiWrapper,
    screenUtils: ScreenInfo,
    val display:AdDisplay?
) : AbstractFetch(fetchFuture), CachedAd {
    /** The banner view fetched for the bid; show hands it on. */
    var bannerView: DTBAdView? = null

    override fun isAvailable(): Boolean = bannerView != null

    override fun show(): AdDisplay {
        val adDisplay = display ?: AdDisplay.newBuilder().build()
        val view = bannerView
        // Uses the supplied display or a freshly built one. Sends NOT_READY when no view is
        // stored; otherwise the wrapper reads the width and height when they are asked for.
        adDisplay.displayEventStream.sendEvent(if (view == null) DisplayResult.NOT_READY else DisplayResult(object : BannerWrapper {
            override fun getRealBannerView(): View = view

            override fun getAdWidth(): Int = view.width

            override fun getAdHeight(): Int = view.height
        }))
        return adDisplay
    }

    companion object{
        @JvmStatic
        fun fetchOnUiThread(toFetch:ApsBannerFetcher){
            val banner = DTBAdView(toFetch.context, AmazonBannerListener(toFetch));
            // The view is stored before fetchAd is called, so isAvailable turns true as soon as
            // loading starts.
            toFetch.bannerView = banner
            banner.fetchAd(toFetch.bidInfo);
        }
    }

}
