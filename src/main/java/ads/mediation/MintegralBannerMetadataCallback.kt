/*
 * Receives the ad-metadata outcome for a Mintegral banner and stores it as a Result in the
 * banner's reportAdMetadataListener. A MetadataReport is stored as success. A
 * MissingMetadataException is logged at debug level and stored as failure.
 */
package ads.mediation

import com.fyber.fairbid.adtransparency.common.MissingMetadataException
import com.fyber.fairbid.adtransparency.interceptors.MetadataReport
import com.fyber.fairbid.adtransparency.interceptors.MetadataStore
import com.fyber.fairbid.internal.Logger

class MintegralBannerMetadataCallback(
    val banner: MintegralCachedBannerAd,
) : MetadataStore.MetadataCallback {

    override fun onSuccess(adMetadata: MetadataReport) {
        banner.adDisplay.reportAdMetadataListener.set(Result.success(adMetadata))
    }

    override fun onError(error: MissingMetadataException) {
        Logger.debug("MintegralCachedBannerAd - $error")
        banner.adDisplay.reportAdMetadataListener.set(Result.failure(error))
    }
}
