/*
 * Forwards the outcome of a metadata lookup to the ad loader's display object by settling its
 * metadata listener with a success or failure Result.
 */
package ads.mediation

import com.bytedance.sdk.openadsdk.api.PangleAd
import com.fyber.fairbid.adtransparency.common.MissingMetadataException
import com.fyber.fairbid.adtransparency.interceptors.MetadataReport
import com.fyber.fairbid.adtransparency.interceptors.MetadataStore
import com.fyber.fairbid.internal.Logger

internal class PangleMetadataCallback(val adLoader: PangleCachedAd<PangleAd>) : MetadataStore.MetadataCallback {
    override fun onError(exception: MissingMetadataException) {
        adLoader.run {
            // The failure is logged with the loader's prefix before the listener is settled.
            Logger.debug("${logPrefix()} - $exception")
            adDisplay.reportAdMetadataListener.set(Result.failure(exception))
        }
    }

    override fun onSuccess(metadataReport: MetadataReport) {
        adLoader.run {
            adDisplay.reportAdMetadataListener.set(Result.success(metadataReport))
        }
    }

}
