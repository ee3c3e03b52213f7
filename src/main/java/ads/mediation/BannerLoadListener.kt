/*
 * Completes a PangleCachedBannerAd's fetchResult from Pangle banner load callbacks. A loaded
 * banner is first stored on the owner, then the future gets a result wrapping the owner. An error
 * code is turned into a fetch failure by ErrorMapping and completes the future instead.
 */
package ads.mediation

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult

import errors.ErrorMapping

internal class BannerLoadListener(private val owner: PangleCachedBannerAd) :
    PAGBannerAdLoadListener {

    override fun onAdLoaded(bannerAd: PAGBannerAd) {
        owner.run {
            this.bannerAd = bannerAd
            fetchResult.set(DisplayableFetchResult(owner))
        }
    }

    override fun onError(code: Int, message: String) {
        val failure = ErrorMapping.toFetchFailure(code)
        owner.run {
            fetchResult.set(DisplayableFetchResult(failure))
        }
    }
}
