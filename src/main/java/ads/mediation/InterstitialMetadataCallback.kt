/*
 * Receives the outcome of an ad-metadata lookup and stores it as a Kotlin Result on the
 * reportAdMetadataListener of the owning AppLovin interstitial's display: a
 * MissingMetadataException is logged and stored as a failure, a MetadataReport as a success.
 */
package ads.mediation

import com.fyber.fairbid.adtransparency.common.MissingMetadataException
import com.fyber.fairbid.adtransparency.interceptors.MetadataReport
import com.fyber.fairbid.adtransparency.interceptors.MetadataStore
import com.fyber.fairbid.internal.Logger

internal class InterstitialMetadataCallback(
    private val owner: AppLovinCachedInterstitialAd): MetadataStore.MetadataCallback {

    override fun onError(error: MissingMetadataException) {
        Logger.debug("ApplovinInterstitialCachedAd - $error")
        owner.display.reportAdMetadataListener.set(Result.failure(error))
    }

    override fun onSuccess(adMetadata: MetadataReport) {
        owner.display.reportAdMetadataListener.set(Result.success(adMetadata))
    }
}
