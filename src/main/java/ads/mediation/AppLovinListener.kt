/*
 * Bridges AppLovin's load, display and click callbacks onto one cached interstitial. Load results
 * complete the cached ad's fetch future, and display events go to the streams and close listener
 * of its AdDisplay. The ad is stored on the cached ad before the future is set, so a waiter that
 * shows at once finds it there. A successful impression also requests the instance's interstitial
 * metadata.
 */
package ads.mediation

import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.fyber.fairbid.sdk.mediation.adapter.applovin.AppLovinAdapter

/**
 * Completes an AppLovin interstitial's fetch and reports its show to the cached ad's display.
 */
class AppLovinListener(private val cachedAd: AppLovinCachedInterstitialAd) :
    AppLovinAdLoadListener, AppLovinAdClickListener, AppLovinAdDisplayListener {
    override fun adReceived(ad: AppLovinAd) {
        Logger.debug("ApplovinInterstitialCachedAd - onLoad() triggered")
        cachedAd.ad = ad
        cachedAd.fetchFuture.set(DisplayableFetchResult(cachedAd))
    }

    override fun failedToReceiveAd(errorCode: Int) {
        Logger.debug("ApplovinInterstitialCachedAd - onFetchError() triggered - $errorCode")
        // The failure message is fixed; its reason comes from passing the raw code to
        // AppLovinAdapter.a_2.a.
        cachedAd.fetchFuture.set(DisplayableFetchResult(FetchFailure(AppLovinAdapter.a_2.a(errorCode), "Interstitial failed to load")))
    }

    override fun adDisplayed(ad: AppLovinAd) {
        Logger.debug("ApplovinInterstitialCachedAd - onImpression() triggered")
        // Success is sent before metadata is requested, so the impression is recorded whatever the
        // metadata call does.
        cachedAd.display.displayEventStream.sendEvent(DisplayResult.SUCCESS)
        // The metadata is keyed by the cached ad's placement id, and the callback is handed the
        // same cached ad.
        cachedAd.metadataProvider.getMetadataForInstance(
            Constants.AdType.INTERSTITIAL, cachedAd.placementId, InterstitialMetadataCallback(cachedAd)
        )
    }

    override fun adClicked(ad: AppLovinAd) {
        Logger.debug("ApplovinInterstitialCachedAd - onClick() triggered")
        // A click is sent as a boolean event on the click stream, with no deduplication here.
        cachedAd.display.clickEventStream.sendEvent(true)
    }

    override fun adHidden(ad: AppLovinAd) {
        Logger.debug("ApplovinInterstitialCachedAd - onClose() triggered")
        // Close is signalled by setting the close listener's value, not by an event stream like
        // impressions and clicks.
        cachedAd.display.closeListener.set(true)
    }
}
