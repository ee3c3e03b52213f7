/*
 * Adapts a marketplace rewarded ad to the mediation layer's cached-ad contract. b starts a load
 * whose LoadCallback completes the given fetch future. isAvailable and show both work through
 * marketplaceAd. show always returns the shared adDisplay, and callers read the outcome from its
 * event streams.
 */
package ads.mediation

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.ActivityProvider
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.fyber.inneractive.sdk.config.IAConfigManager
import com.fyber.inneractive.sdk.util.IAlog
import ad.marketplace.MarketplaceSdkConfig
import ad.marketplace.MarketplaceLoadRequest
import ad.marketplace.MarketplaceConfigListener
import ads.mediation.bridge.MarketplaceConfig
import ads.mediation.bridge.MarketplaceRewardedAdImpl
import ads.loading.LoadCallback
import androidx.work.i_2
import org.json.JSONObject

class MarketplaceCachedRewardedAd(
        val activityProvider: ActivityProvider,
        val spotId: String,
        val marketplaceBridge: MarketplaceConfig,
        val adDisplay: AdDisplay
) : i_2() {

    /**
     * While this is null, isAvailable returns false and show returns adDisplay without displaying
     * anything.
     */
    var marketplaceAd: MarketplaceRewardedAdImpl? = null

    override fun b(fetchResult: SettableFuture<DisplayableFetchResult>, extras: JSONObject, keywords: Map<String, String>) {
        Logger.debug("MarketplaceCachedRewardedAd - load() called")
        val loadCallback = LoadCallback(this, fetchResult)
        // The cast smart-casts marketplaceBridge so that sdkContext can be read. It throws
        // ClassCastException if the bridge is not a MarketplaceSdkConfig.
        marketplaceBridge as MarketplaceSdkConfig
        IAlog.a("Request Interstitial with spotId = %s", spotId)
        val loadRequest =  MarketplaceLoadRequest(spotId,
                extras,
                keywords,
                loadCallback, marketplaceBridge.sdkContext)
        // The listener is added before IAConfigManager.a() is called, so it is already registered
        // when that call runs.
        IAConfigManager.addListener(MarketplaceConfigListener(loadRequest, loadCallback))
        IAConfigManager.a()
    }

    override fun isAvailable(): Boolean {
        return marketplaceAd?.isAvailable ?: false
    }

    override fun show(): AdDisplay {
        Logger.debug("MarketplaceCachedRewardedAd - show() called")
        val activity = activityProvider.foregroundActivity
        // Without a foreground activity, an INTERNAL_ERROR result is sent on displayEventStream
        // instead of showing the ad. The caller still gets adDisplay and sees the error there.
        if (activity == null) {
            adDisplay.displayEventStream.sendEvent(
                    DisplayResult(
                            DisplayResult.Error(
                            DisplayResult.ErrorType.INTERNAL_ERROR,
                            "There's no foreground activity to show the rewarded ad",
                            null)))
        } else {
            // The safe call means a null marketplaceAd sends no display event from this method.
            marketplaceAd?.show(activity, MarketplaceRewardedAdListener(this))
        }
        return adDisplay
    }
}
