/*
 * Bridges Pangle rewarded-ad load callbacks to the adapter. A loaded ad is stored on the adapter
 * before fetchFuture is completed with a DisplayableFetchResult, so anything waiting on the future
 * finds rewardedAd already set. On an error, the code is passed through ViewCaster.fromErrorCode
 * and the result goes to onLoadFailed.
 */
package ads.mediation

import display.ViewCaster
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult

internal class PangleRewardedLoadListener(
    private val cachedAd: PangleRewardedAdapter
) : PAGRewardedAdLoadListener {

    override fun onAdLoaded(rewardedAd: PAGRewardedAd) {
        cachedAd.apply {
            this.rewardedAd = rewardedAd
            fetchFuture.set(DisplayableFetchResult(cachedAd))
        }
    }

    override fun onError(code: Int, message: String) {
        cachedAd.onLoadFailed(ViewCaster.fromErrorCode(code))
    }

}
