package ads.mediation

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.ogury.ed.OguryOptinVideoAdListener

/**
 * Joins the shared Ogury fetch handling with the opt-in video listener interface, completing
 * fetchResult for the given cached rewarded ad.
 */
class OguryOptinVideoFetchListener(
    fetchResult: SettableFuture<DisplayableFetchResult>,
    cachedAd: OguryCachedRewardedAd
) : OguryFetchListener<OguryCachedRewardedAd>(fetchResult, cachedAd), OguryOptinVideoAdListener
