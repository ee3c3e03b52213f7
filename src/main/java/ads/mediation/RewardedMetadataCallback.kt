/*
 * Stores the outcome of an ad-metadata lookup on the owning Vungle rewarded ad's AdDisplay: errors
 * are logged and set as Result.failure on reportAdMetadataListener, and reports are set as
 * Result.success on the same listener.
 */
package ads.mediation

import com.fyber.fairbid.adtransparency.common.MissingMetadataException
import com.fyber.fairbid.adtransparency.interceptors.MetadataReport
import com.fyber.fairbid.adtransparency.interceptors.MetadataStore
import com.fyber.fairbid.internal.Logger

internal class RewardedMetadataCallback(private val owner: VungleRewardedAd) : MetadataStore.MetadataCallback {
    override fun onError(error: MissingMetadataException) {
        Logger.debug("VungleCachedRewardedVideoAd - $error")
        owner.adDisplay.reportAdMetadataListener.set(Result.failure(error))
    }

    override fun onSuccess(adMetadata: MetadataReport) {
        owner.adDisplay.reportAdMetadataListener.set(Result.success(adMetadata))
    }
}
