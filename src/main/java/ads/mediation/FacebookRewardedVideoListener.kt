package ads.mediation

import com.facebook.ads.RewardedVideoAdListener
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult

/**
 * The constructor parameters are not stored as properties, and no listener callbacks are
 * overridden here.
 */
class FacebookRewardedVideoListener(
    rewardedVideoAd: CachedRewardedVideo,
    fetchResult: SettableFuture<DisplayableFetchResult>
) : RewardedVideoAdListener {
}
