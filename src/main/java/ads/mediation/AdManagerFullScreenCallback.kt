/*
 * Forwards Google Ad Manager full-screen events to an AdManagerInterstitialCachedAd under new
 * names. Dismissal calls onAdClose and showing calls onAdImpression. The SDK's own impression
 * calls onBillableImpression, clicks call onAdClick, and a show failure passes its AdError to
 * onShowError.
 */
package ads.mediation

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd

internal class AdManagerFullScreenCallback(
    listener: AdManagerInterstitialCachedAd
) : FullScreenContentCallback() {

    private val listener: AdManagerInterstitialCachedAd = listener

    override fun onAdDismissedFullScreenContent() {
        listener.onAdClose()
    }

    override fun onAdShowedFullScreenContent() {
        listener.onAdImpression()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        listener.onShowError(adError)
    }

    override fun onAdClicked() {
        listener.onAdClick()
    }

    override fun onAdImpression() {
        listener.onBillableImpression()
    }
}
