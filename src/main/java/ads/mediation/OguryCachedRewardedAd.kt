package ads.mediation

import android.content.Context
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.ogury.core.OguryError
import com.ogury.ed.OguryOptinVideoAd

class OguryCachedRewardedAd
/**
 * Constructor for an OguryCachedRewardedAd
 * @param oguryAPIWrapper    the wrapper that creates the Ogury opt-in video ad
 * @param context       the context to be used when creating the ad instance
 */
internal constructor(
        oguryAPIWrapper: OguryApiWrapper,
        adUnitId: String,
        context: Context,
        display: AdDisplay
) : CachedAdBase(adUnitId, context, display), CachedAdResult<OguryOptinVideoAd, OguryError, OguryError> {

    // The Ogury ad is created lazily on first access, so building this object does not touch the
    // Ogury SDK.
    private val oguryAd = lazy { oguryAPIWrapper.createOptinVideoAd(context, adUnitId) }
    private val fetchResult = SettableFuture.create<DisplayableFetchResult>()

    /**
     * Gets the Ogury opt-in video ad for this cached rewarded ad, creating it on first use
     *
     * @return the Ogury opt-in video ad
     */
    fun getAd(): OguryOptinVideoAd {
        return oguryAd.value
    }

    /**
     * Checks if the Ogury ad of this cached rewarded ad has been loaded
     *
     * @return `true` if the Ogury ad has been loaded
     */
    override fun isAvailable(): Boolean {
        Logger.debug("OguryCachedRewardedAd - isAvailable()")
        // Checking availability creates the ad if it doesn't exist yet; a freshly created ad
        // reports whatever isLoaded returns for it.
        return getAd().isLoaded()
    }

    override fun show(): AdDisplay {
        // The same display is returned every time show is called, so events from repeated shows
        // all arrive on one display.
        getAd().show()
        Logger.debug("OguryCachedRewardedAd - show() called")
        return display
    }
}
