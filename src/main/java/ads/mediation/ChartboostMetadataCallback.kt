/*
 * Completes the cached ad's display metadata future, which AdTransparencyReporter waits on for up
 * to ten seconds after a show.
 */
package ads.mediation

import com.fyber.fairbid.adtransparency.common.MissingMetadataException
import com.fyber.fairbid.adtransparency.interceptors.MetadataReport
import com.fyber.fairbid.adtransparency.interceptors.MetadataStore
import com.fyber.fairbid.internal.Logger

class ChartboostMetadataCallback(
    val chartboostCachedAd: ChartboostInterstitialCachedAd
) : MetadataStore.MetadataCallback {

    override fun onSuccess(adMetadata: MetadataReport) {
        chartboostCachedAd.adDisplay.reportAdMetadataListener.set(Result.success(adMetadata))
    }

    /**
     * Errors are logged and then passed on as a failed Result, so the waiting reporter gets the
     * exception's reason.
     */
    override fun onError(error: MissingMetadataException) {
        Logger.debug("ChartboostInterstitialCachedAd - $error")
        chartboostCachedAd.adDisplay.reportAdMetadataListener.set(Result.failure(error))
    }
}
