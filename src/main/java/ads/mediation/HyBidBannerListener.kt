package ads.mediation

import net.pubnative.lite.sdk.views.HyBidAdView
import net.pubnative.lite.sdk.views.PNAdView

/**
 * Holds no state of its own and overrides none of the listener callbacks.
 */
internal class HyBidBannerListener(
    bannerTPNAdapter: TPNAdapter<HyBidAdView, Any>,
    rewardedListener: HyBidRewardedListenerAdapter?
) : PNAdView.Listener {

}
