/*
 * Passes the result of a metadata lookup to the IronSource interstitial's display. A report is set
 * there as a successful Result, while a MissingMetadataException is logged and set as a failed
 * Result.
 */
package ads.mediation

import com.fyber.fairbid.adtransparency.common.MissingMetadataException
import com.fyber.fairbid.adtransparency.interceptors.MetadataReport
import com.fyber.fairbid.adtransparency.interceptors.MetadataStore
import com.fyber.fairbid.internal.Logger

class IronSourceMetadataCallback(
    val adapter: IronSourceCachedInterstitialAd
) : MetadataStore.MetadataCallback {

    override fun onSuccess(adMetadata: MetadataReport) {
        adapter.display.reportAdMetadataListener.set(Result.success(adMetadata))
    }

    override fun onError(error: MissingMetadataException) {
        Logger.debug("IronSourceAdapter - $error")

        adapter.display.reportAdMetadataListener.set(Result.failure(error))
    }
}
