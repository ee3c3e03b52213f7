/*
 * A HyBid interstitial adapter whose three-argument constructor passes a null ad unit id, while
 * the four-argument constructor forwards all its arguments unchanged.
 */
package ads.mediation

import android.content.Context

class VerveCachedAd3 : HyBidInterstitialAdapter {
    constructor(verveSDKAPIWrapper: HyBidAdFactory, context: Context?, placementId: String?) : super(
        verveSDKAPIWrapper,
        context,
        placementId,
        null
    )

    constructor(
        verveSDKAPIWrapper: HyBidAdFactory,
        context: Context?,
        placementId: String?,
        adUnitId: String?
    ) : super(
        verveSDKAPIWrapper,
        context,
        placementId,
        adUnitId
    )
}
