/*
 * Loads and shows a marketplace interstitial for one spot id. Loading builds a
 * MarketplaceInterstitialRequest bound to a LoadCallback that completes the given future. It
 * registers the request through a MarketplaceConfigListener and then calls IAConfigManager.a().
 * Showing depends on cachedAd, which both isAvailable and show read. show reports through
 * adDisplay and returns it in every case.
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
import ad.marketplace.MarketplaceInterstitialRequest
import ad.marketplace.MarketplaceConfigListener
import marketplace.MarketplaceConfig
import marketplace.MarketplaceCachedAd
import adcallbacks.LoadCallback
import adcallbacks.ShowCallback
import org.json.JSONObject

class MarketplaceCachedInterstitialAd(
    private val activityProvider: ActivityProvider,
    private val spotId: String,
    private val marketplaceBridge: MarketplaceConfig,
    val adDisplay: AdDisplay
) : androidx.work.i_2() {
    // Cached reference to be able to show the ad later
    var cachedAd: MarketplaceCachedAd? = null

    // Load interstitial
    override fun b(
        future: SettableFuture<DisplayableFetchResult>,
        adUnitConfig: JSONObject?,
        adData: Map<String, String>?
    ) {
        Logger.debug("MarketplaceCachedInterstitialAd - load() called")

        // The same LoadCallback is given to the request and to the config listener, and it is the
        // only link back to the future.
        val loadCallback = LoadCallback(this, future)

        // An unchecked cast: a marketplaceBridge that is not a MarketplaceSdkConfig throws
        // ClassCastException here, before any request is built.
        val sdkConfig = marketplaceBridge as MarketplaceSdkConfig
        IAlog.a("Request Interstitial with spotId = %s", spotId)
        val interstitialRequest = MarketplaceInterstitialRequest(
            spotId,
            adUnitConfig,
            adData,
            sdkConfig.requestContext,
            loadCallback,
            sdkConfig.requestHandler
        )
        // The listener is added before IAConfigManager.a() is called, so it is registered by the
        // time that call runs.
        IAConfigManager.addListener(MarketplaceConfigListener(interstitialRequest, loadCallback))
        IAConfigManager.a()
    }

    /**
     * Reports false while no ad has been cached.
     */
    override fun isAvailable(): Boolean = cachedAd?.isAvailable() ?: false

    override fun show(): AdDisplay {
        Logger.debug("MarketplaceCachedInterstitialAd - show() called")

        val activity = activityProvider.foregroundActivity

        // Without a foreground activity, the error goes out on adDisplay's stream as
        // INTERNAL_ERROR with no RequestFailure, and cachedAd is not touched.
        if (activity == null) {
            val errorMsg = "There's no foreground activity to show the interstitial"
            adDisplay.displayEventStream.sendEvent(
                DisplayResult(
                    DisplayResult.Error(DisplayResult.ErrorType.INTERNAL_ERROR, errorMsg, null)
                )
            )
        } else {
            // The property is read once into a local, so the call below uses a single value.
            val cachedAd: MarketplaceCachedAd? = cachedAd

            cachedAd?.showOn(activity, ShowCallback(this))
        }
        return adDisplay
    }
}
