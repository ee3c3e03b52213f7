/*
 * Passes the result of a metadata lookup to the owning rewarded ad's display. A report is set
 * there as a successful Result, while a MissingMetadataException is logged and set as a failed
 * Result.
 */
package ads.mediation

import com.fyber.fairbid.adtransparency.common.MissingMetadataException
import com.fyber.fairbid.adtransparency.interceptors.MetadataReport
import com.fyber.fairbid.adtransparency.interceptors.MetadataStore
import com.fyber.fairbid.internal.Logger

class AppLovinRewardedMetadataCallback(
    val owner: AppLovinCachedRewardedAd
) : MetadataStore.MetadataCallback {

    override fun onSuccess(adMetadata: MetadataReport) {
        owner.display.reportAdMetadataListener.set(Result.success(adMetadata))
    }

    override fun onError(error: MissingMetadataException) {
        Logger.debug("ApplovinRewardedCachedAd - $error")

        owner.display.reportAdMetadataListener.set(Result.failure(error))
    }
}
