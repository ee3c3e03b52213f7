/*
 * Loads one HyBid banner view in one of two ways. When the fetch options carry prebid markup, the
 * markup is rendered on the executor; otherwise the view is sized and loaded from the section and
 * placement ids. Load callbacks go to the shared listener, and fetch always returns the same
 * fetchFuture. show pushes a display result wrapping the view onto adDisplay's event stream.
 */
package ads.mediation

import android.content.Context

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.common.lifecycle.FetchOptions
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult

import java.util.concurrent.ExecutorService

import net.pubnative.lite.sdk.models.AdSize
import net.pubnative.lite.sdk.models.ImpressionTrackingMethod
import net.pubnative.lite.sdk.views.HyBidAdView

class HyBidFetcher(
    verveSDKAPIWrapper: HyBidAdFactory,
    context: Context,
    private val placementId: String,
    private val sectionId: String,
    private val executor: ExecutorService
) :
    TypedCachedAd<HyBidAdView?, Any> {

    /**
     * The same future instance is returned by every fetch call.
     */
    val fetchFuture = SettableFuture.create<DisplayableFetchResult?>()
    private val listener = HyBidBannerListener(this, BannerEventSink())

    /**
     * A single view is created per fetcher and reused by fetch, ad and show.
     */
    private val adView = HyBidAdFactory.createBannerView(context)
    val adDisplay: AdDisplay = createAdDisplay()

    override fun isAvailable(): Boolean {
        return true;
    }

    override fun show(): AdDisplay {
        // Each call emits a new result wrapping the same view and returns the same AdDisplay.
        adDisplay.displayEventStream.sendEvent(DisplayResult(HyBidAdHandle(adView)))
        return adDisplay;
    }

    fun fetch(fetchOptions: FetchOptions): SettableFuture<DisplayableFetchResult?> {
        // A non-null pmnAd selects the markup path, which skips setMediation and the size setup.
        fetchOptions.pmnAd?.let {
            adView.setMediationVendor("f")
            // Rendering runs on the executor, so fetch returns the future before rendering starts.
            executor.execute { ad(this, fetchOptions) }
        } ?: run {
            adView.setMediation(true)
            adView.setMediationVendor("f")

            // Tablets get the 728x90 leaderboard size and all other devices get 320x50.
            adView.setAdSize(if (fetchOptions.isTablet) AdSize.SIZE_728x90 else AdSize.SIZE_320x50)
            adView.load(sectionId, placementId, listener)
            adView.setTrackingMethod(ImpressionTrackingMethod.AD_VIEWABLE)
        }
        return fetchFuture
    }

    companion object {
        fun ad(pubnativeBannerFetcher: HyBidFetcher, fetchOptions: FetchOptions) {
            val pubNativeAdView = pubnativeBannerFetcher.adView
            // pmnAd is read again here, and fetch only calls this when pmnAd was non-null.
            val html = fetchOptions.pmnAd?.markup
            pubNativeAdView.renderAd(html, pubnativeBannerFetcher.listener)
        }
    }
}
