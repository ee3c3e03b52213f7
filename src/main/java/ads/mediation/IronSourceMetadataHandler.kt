package ads.mediation

import com.fyber.fairbid.adtransparency.common.MissingMetadataException
import com.fyber.fairbid.adtransparency.interceptors.MetadataReport
import com.fyber.fairbid.adtransparency.interceptors.MetadataStore
import com.fyber.fairbid.internal.Logger

/**
 * A [MetadataStore.MetadataCallback] that passes the metadata result on to the adapter's ad display.
 *
 * @constructor
 *
 * @param adapter reference to the adapter for convenience
 */
class IronSourceMetadataHandler(private val adapter: IronSourceRewardedAd) : MetadataStore.MetadataCallback {
    /**
     * Success is stored as a Result on the display without logging.
     */
    override fun onSuccess(adMetadata: MetadataReport) {
        adapter.adDisplay.reportAdMetadataListener.set(Result.success(adMetadata))
    }

    /**
     * The error is logged under a fixed tag, then stored as a failed Result rather than thrown, so
     * waiters on the display still complete.
     */
    override fun onError(error: MissingMetadataException) {
        Logger.debug("IronSourceAdapter - $error")
        adapter.adDisplay.reportAdMetadataListener.set(
                Result.failure(error))
    }
}
