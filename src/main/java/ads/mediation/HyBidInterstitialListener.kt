/*
 * Maps HyBid interstitial callbacks onto the adapter's fetch future and display signals. Load
 * success or failure settles fetchResult. Impression and click are sent on the display's event
 * streams, and dismissal settles its close listener. Each callback first logs a description
 * through rewardedListenerAdapter, and that step is skipped when it is null.
 */
package ads.mediation

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import net.pubnative.lite.sdk.interstitial.HyBidInterstitialAd

/**
 * Completes a HyBid interstitial's fetch and reports its show to the cached ad's display; each event
 * also goes to the event sink.
 */
class HyBidInterstitialListener(private val interstitialTPNAdapter:
                                HyBidInterstitialAdapter,
                                private val rewardedListenerAdapter:
                                HyBidRewardedListenerAdapter?) : HyBidInterstitialAd.Listener {
    override fun onInterstitialLoaded() {
        rewardedListenerAdapter?.report("HyBidInterstitial - onInterstitialLoaded")
        // On success the fetch result wraps the adapter itself as the displayable ad.
        interstitialTPNAdapter.fetchResult.set(DisplayableFetchResult(interstitialTPNAdapter))
    }

    override fun onInterstitialLoadFailed(error: Throwable) {
        rewardedListenerAdapter?.report("HyBidInterstitial - onInterstitialLoadFailed: ${error.message}")
        // Every load failure is mapped to NO_FILL, whatever error HyBid passes. The error's
        // message is kept as the failure text.
        interstitialTPNAdapter.fetchResult.set(DisplayableFetchResult(FetchFailure(RequestFailure.NO_FILL, error.message)))
    }

    override fun onInterstitialImpression() {
        rewardedListenerAdapter?.report("HyBidInterstitial - onInterstitialImpression")
        interstitialTPNAdapter.display.displayEventStream.sendEvent(DisplayResult.SUCCESS)
    }

    override fun onInterstitialClick() {
        rewardedListenerAdapter?.report("HyBidInterstitial - onInterstitialClick")
        interstitialTPNAdapter.display.clickEventStream.sendEvent(true)
    }

    override fun onInterstitialDismissed() {
        rewardedListenerAdapter?.report("HyBidInterstitial - onInterstitialDismissed")
        // Setting closeListener to true marks the shown interstitial as closed.
        interstitialTPNAdapter.display.closeListener.set(true)
    }
}
