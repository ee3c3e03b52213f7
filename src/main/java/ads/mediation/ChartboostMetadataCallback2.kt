/*
 * Puts the outcome of a metadata lookup for a ChartboostRewardedCachedAd into its display's
 * reportAdMetadataListener. On success the listener gets the report. When metadata is missing, the
 * exception is logged at debug level and then stored as a failed Result.
 */
package ads.mediation

import com.fyber.fairbid.adtransparency.common.MissingMetadataException
import com.fyber.fairbid.adtransparency.interceptors.MetadataReport
import com.fyber.fairbid.adtransparency.interceptors.MetadataStore
import com.fyber.fairbid.internal.Logger

internal class ChartboostMetadataCallback2(
    private val owner: ChartboostRewardedCachedAd
) : MetadataStore.MetadataCallback {

    override fun onSuccess(adMetadata: MetadataReport) {
        owner.display.reportAdMetadataListener.set(Result.success(adMetadata))
    }

    override fun onError(error: MissingMetadataException) {
        Logger.debug("ChartboostRewardedCachedAd - $error")
        owner.display.reportAdMetadataListener.set(Result.failure(error))
    }
}
