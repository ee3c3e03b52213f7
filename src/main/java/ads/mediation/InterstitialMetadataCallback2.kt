/*
 * Delivers the outcome of a Vungle interstitial's metadata lookup to the owning ad's display by
 * completing its reportAdMetadataListener with a Result.
 */
package ads.mediation

import com.fyber.fairbid.adtransparency.common.MissingMetadataException
import com.fyber.fairbid.adtransparency.interceptors.MetadataReport
import com.fyber.fairbid.adtransparency.interceptors.MetadataStore
import com.fyber.fairbid.internal.Logger

/**
 * Hands the metadata lookup of a shown Vungle interstitial to its display, as a Result.
 */
internal class InterstitialMetadataCallback2(private val owner: VungleCachedInterstitialAd) : MetadataStore.MetadataCallback {
    /**
     * The error is logged and then passed on as a failure, so the listener is completed on both
     * paths.
     */
    override fun onError(error: MissingMetadataException) {
        Logger.debug("VungleCachedInterstitialAd - $error")
        owner.display.reportAdMetadataListener.set(Result.failure(error))
    }

    override fun onSuccess(adMetadata: MetadataReport) {
        owner.display.reportAdMetadataListener.set(Result.success(adMetadata))
    }
}
