/*
 * Passes the result of a metadata lookup to the rewarded request's display by completing its
 * reportAdMetadataListener: a success wraps the report, and a failure wraps the exception after
 * logging it at debug level.
 */
package ads.mediation

import com.fyber.fairbid.adtransparency.common.MissingMetadataException
import com.fyber.fairbid.adtransparency.interceptors.MetadataReport
import com.fyber.fairbid.adtransparency.interceptors.MetadataStore
import com.fyber.fairbid.internal.Logger

internal class MintegralMetadataCallback(
    private val rewardedAd: MintegralRewardRequest
) : MetadataStore.MetadataCallback {
    override fun onSuccess(adMetadata: MetadataReport) {
        rewardedAd.adDisplay.reportAdMetadataListener.set(Result.success(adMetadata))
    }

    override fun onError(error: MissingMetadataException) {
        Logger.debug("MintegralCachedRewardedAd - $error")
        rewardedAd.adDisplay.reportAdMetadataListener.set(Result.failure(error))
    }
}
