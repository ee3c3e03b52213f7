/*
 * Receives the outcome of a metadata lookup and stores it as a success or failure Result in the
 * adapter's ad display metadata listener; failures are also logged with the adapter's log tag.
 */
package ads.mediation

import com.fyber.fairbid.adtransparency.common.MissingMetadataException
import com.fyber.fairbid.adtransparency.interceptors.MetadataReport
import com.fyber.fairbid.adtransparency.interceptors.MetadataStore
import com.fyber.fairbid.internal.Logger

class AdMetadataHandler(private val adapter: UnityAdsDisplay) : MetadataStore.MetadataCallback {
    override fun onError(error: MissingMetadataException) {
        Logger.debug("${adapter.logTag} - $error")
        adapter.adDisplay.reportAdMetadataListener.set(Result.failure(error))
    }

    override fun onSuccess(adMetadata: MetadataReport) {
        adapter.adDisplay.reportAdMetadataListener.set(Result.success(adMetadata))
    }
}
