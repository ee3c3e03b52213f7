/*
 * Forwards ad-metadata lookups for a cached Mintegral interstitial to its ad display. A found
 * report is set as a successful Result on reportAdMetadataListener, while a
 * MissingMetadataException is logged at debug level and set as a failed Result.
 */
package ads.mediation

import com.fyber.fairbid.adtransparency.common.MissingMetadataException
import com.fyber.fairbid.adtransparency.interceptors.MetadataReport
import com.fyber.fairbid.adtransparency.interceptors.MetadataStore
import com.fyber.fairbid.internal.Logger

class MintegralInterstitialMetadataCallback(
    val interstitial: CachedInterstitialAd,
) : MetadataStore.MetadataCallback {

    override fun onSuccess(adMetadata: MetadataReport) {
        interstitial.adDisplay.reportAdMetadataListener.set(Result.success(adMetadata))
    }

    override fun onError(error: MissingMetadataException) {
        Logger.debug("MintegralCachedInterstitialAd - $error")
        interstitial.adDisplay.reportAdMetadataListener.set(Result.failure(error))
    }
}
