/*
 * Adds no behaviour of its own: an internal subclass of HyBidRewardedCachedAd that passes all five
 * constructor arguments straight through.
 */
package ads.mediation

import android.content.Context
import com.fyber.fairbid.common.lifecycle.AdDisplay

internal class VerveCachedAd2(
    verveSDKAPIWrapper: HyBidAdFactory,
    context: Context,
    zoneId: String,
    adUnitId: String,
    adDisplay: AdDisplay
): HyBidRewardedCachedAd(verveSDKAPIWrapper, context, zoneId, adUnitId, adDisplay)
