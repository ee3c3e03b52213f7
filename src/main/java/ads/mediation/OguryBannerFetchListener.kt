package ads.mediation

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.ogury.ed.OguryBannerAdListener
import com.fyber.fairbid.internal.Logger

/**
 * The shared Ogury fetch handling for a banner: its display marks the billable impression (the
 * banner itself is handed on by the cached ad's show).
 */
class OguryBannerFetchListener(
        fetchResult: SettableFuture<DisplayableFetchResult>,
        cachedAd: OguryCachedInterstitialAd2
) : OguryFetchListener<OguryCachedInterstitialAd2>(fetchResult, cachedAd), OguryBannerAdListener {
    override fun onAdDisplayed() {
        Logger.debug("OguryCachedBannerAd - onAdDisplayed() triggered")
        ad.display.billableImpressionListener.set(true)
    }
}
