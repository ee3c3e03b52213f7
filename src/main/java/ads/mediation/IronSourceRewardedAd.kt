package ads.mediation

import com.fyber.fairbid.adtransparency.interceptors.ironsource.IronSourceInterceptor
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.ActivityProvider
import com.fyber.fairbid.internal.Logger
import com.ironsource.mediationsdk.IronSource
import androidx.work.CachedAd

/**
 * The class is responsible for showing ironsource Rewarded ads. Instances of this class wrap only
 * one instanceId.
 */
class IronSourceRewardedAd(
    val instanceId: String,
    private val activityProvider: ActivityProvider,
    private val instanceRegistry: IronSourceRewardedListener,
    val interceptor: IronSourceInterceptor,
    val adDisplay: AdDisplay
) : CachedAd() {
    /**
     * Checks if there is a rewarded ad available to be shown for this instanceId
     */
    override fun isAvailable(): Boolean {
        // Availability is checked on each call using the SDK's demand-only state for this instance
        // id.
        return IronSource.isISDemandOnlyRewardedVideoAvailable(instanceId)
    }

    /**
     * Shows the rewarded ad for this instanceId
     */
    override fun show(): AdDisplay {
        Logger.debug("IronSourceCachedRewardedAd - show() called")

        // Checked again at show time because the ad may have expired or been used since
        // isAvailable was called.
        val isAvailable: Boolean =
            IronSource.isISDemandOnlyRewardedVideoAvailable(instanceId)
        if (!isAvailable) {
            // When nothing is ready, NOT_READY is sent and the same adDisplay is still returned.
            adDisplay.displayEventStream.sendEvent(DisplayResult.NOT_READY)
        } else {
            // This ad is registered under its instance id before showing, so the callbacks for
            // that id can find it; a later show for the same id replaces the entry.
            instanceRegistry.playingAds[instanceId] = this
            IronSource.showISDemandOnlyRewardedVideo(instanceId)
        }
        return adDisplay
    }
}
