/*
 * Handles Pangle interstitial load results. On success the loaded ad is stored on the adapter
 * before its future completes with the adapter. On error the code goes through
 * ViewCaster.fromErrorCode to fail.
 */
package ads.mediation

import display.ViewCaster
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult

class PangleInterstitialLoadListener(val cachedAd: PangleInterstitialAdapter) : PAGInterstitialAdLoadListener {
    override fun onAdLoaded(ad: PAGInterstitialAd) {
        cachedAd.pangleAd = ad
        cachedAd.future.set(DisplayableFetchResult(cachedAd))
    }

    override fun onError(code: Int, message: String) {
        cachedAd.fail(ViewCaster.fromErrorCode(code))
    }
}
