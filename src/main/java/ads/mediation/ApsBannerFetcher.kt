package ads.mediation

import android.content.Context
import com.amazon.device.ads.DTBAdView
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import java.util.concurrent.ExecutorService

class ApsBannerFetcher(
    bidPrice: Double,
    private val bidInfo:String,
    fetchFuture: SettableFuture<DisplayableFetchResult>,
    private val uiThreadExecutor: ExecutorService,
    private val context:Context,
    private val apsApiWrapper: ApsApiWrapper,
    screenUtils: ScreenInfo,
    display:AdDisplay?
) : AbstractFetch(fetchFuture){
    /**
     * Builds a view with a listener on this fetcher and loads the bid, so it is meant to be called
     * on the UI thread.
     */
    companion object{
        @JvmStatic
        fun fetchOnUiThread(toFetch:ApsBannerFetcher){
            val banner = DTBAdView(toFetch.context, AmazonBannerListener(toFetch));
            banner.fetchAd(toFetch.bidInfo);
        }
    }

}
