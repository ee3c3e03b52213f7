/*
 * Cached AppLovin interstitial. show() builds a fresh interstitial, attaches the one shared
 * listener for both click and display events, renders whatever AppLovinAd is in ad at that moment,
 * and returns the AdDisplay given at construction.
 */
package ads.mediation

import android.content.Context
import androidx.work.CachedAd
import com.applovin.adview.AppLovinInterstitialAd
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinSdk
import com.fyber.fairbid.adtransparency.interceptors.applovin.AppLovinInterceptor
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult

class AppLovinCachedInterstitialAd(
    val placementId: String,
    val context: Context,
    val sdk: AppLovinSdk,
    val fetchFuture: SettableFuture<DisplayableFetchResult>,
    val metadataProvider: AppLovinInterceptor,
    val display: AdDisplay
) : CachedAd() {

    /**
     * Null until assigned from outside; show() reads its current value.
     */
    var ad: AppLovinAd? = null

    val listener: AppLovinListener = AppLovinListener(this)

    /**
     * Reports availability unconditionally, without checking whether ad has been set.
     */
    override fun isAvailable() = true

    override fun show(): AdDisplay {
        AppLovinInterstitialAd.create(sdk, context).apply {
            setAdClickListener(listener)
            setAdDisplayListener(listener)
        }.showAndRender(ad)
        return display
    }
}
