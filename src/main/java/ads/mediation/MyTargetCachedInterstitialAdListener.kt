/*
 * Forwards myTarget interstitial callbacks for one cached ad. A load completes the given fetch
 * future with that ad, while display, click and dismiss feed the ad's adDisplay streams and close
 * listener. Video completion is ignored.
 */
package ads.mediation

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.my.target.ads.InterstitialAd

class MyTargetCachedInterstitialAdListener(
    val cachedAd: MyTargetCachedInterstitial,
    val fetchResult: SettableFuture<DisplayableFetchResult>
) :
    InterstitialAd.InterstitialAdListener {

    override fun onLoad(interstitialAd: InterstitialAd) {
        Logger.debug("MyTargetCachedInterstitialAd - onLoad() triggered")

        // The future is completed with the cached ad; the SDK's interstitialAd argument is not
        // used.
        fetchResult.set(DisplayableFetchResult(cachedAd))
    }

    override fun onDisplay(interstitialAd: InterstitialAd) {
        Logger.debug("MyTargetCachedInterstitialAd - onImpression() triggered")
        cachedAd.adDisplay.displayEventStream.sendEvent(DisplayResult.SUCCESS)
    }

    override fun onDismiss(interstitialAd: InterstitialAd) {
        Logger.debug("MyTargetCachedInterstitialAd - onClose() triggered")
        // The myTarget ad is destroyed before close is signalled, so the native ad is released
        // before closeListener fires.
        cachedAd.interstitialAd.destroy()
        cachedAd.adDisplay.closeListener.set(true)
    }

    override fun onClick(interstitialAd: InterstitialAd) {
        Logger.debug("MyTargetCachedInterstitialAd - onClick() triggered")
        // Each click is forwarded as a true event on the click stream.
        cachedAd.adDisplay.clickEventStream.sendEvent(true)
    }

    override fun onVideoCompleted(interstitialAd: InterstitialAd) {
        // no op
    }
}
