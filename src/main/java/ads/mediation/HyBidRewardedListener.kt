package ads.mediation

import net.pubnative.lite.sdk.rewarded.HyBidRewardedAd

/**
 * Has no body; it only carries the adapter and callback through its constructor.
 */
class HyBidRewardedListener(
    verveRewardedAdapter: HyBidRewardedListenerAdapter<HyBidRewardedAd, Any, Any>,
    callback: VerveRewardedCallback
) : HyBidRewardedAd.Listener
