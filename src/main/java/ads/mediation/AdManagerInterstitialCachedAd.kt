/*
 * Gives the Ad Manager interstitial callbacks empty open hooks. onFetchError and onShowError are
 * final and forward to onFetchError3 and onShowError4, which are the ones subclasses override.
 */
package ads.mediation

import com.google.android.gms.ads.AdError

/**
 * Base of the Ad Manager interstitial cached ad: the hooks its load and full screen callbacks call.
 */
abstract class AdManagerInterstitialCachedAd : androidx.work.i_2() {
    open fun onAdLoaded(value: Any) {}

    open fun onFetchError3(error: AdError) {}

    open fun onAdClick() {}

    open fun onAdClose() {}

    open fun onBillableImpression() {}

    open fun onAdImpression() {}

    open fun onShowError4(error: AdError) {}

    fun onFetchError(error: AdError) = onFetchError3(error)

    fun onShowError(error: AdError) = onShowError4(error)
}
