package ads.mediation

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.ogury.ed.OguryBannerAdListener

/**
 * Takes the fetch future and cached ad but overrides no callbacks, so only the listener's default
 * behaviour applies.
 */
internal class OguryBannerFetchListener(
        fetchResult: SettableFuture<DisplayableFetchResult>,
        cachedAd: OguryCachedInterstitialAd2
) : OguryBannerAdListener {

}
