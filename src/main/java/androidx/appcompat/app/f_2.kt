/*
 * A runnable holding a kind and two untyped arguments, which are cast according to kind when it
 * runs.
 */
package androidx.appcompat.app

import ads.mediation.VungleBannerWrapper
import ads.mediation.VungleCachedBannerAd
import ads.mediation.VungleRewardedCallback2
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.vungle.warren.Banners
import android.app.Activity
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd

// Runs one deferred call, picked by kind, on the captured arguments (only the Vungle banner show, kind 11, and the Pangle interstitial show, kind 13, are here).
class f_2(@JvmField val kind: Int, @JvmField val arg0: Any?, @JvmField val arg1: Any?) : Runnable {
    override fun run() {
        when (kind) {
            11 -> {
                val ad = arg0 as VungleCachedBannerAd
                val display = arg1 as AdDisplay
                // Kind 11: the banner is built from the cached ad's ids and config, with a
                // callback wrapping the same ad.
                val banner = Banners.getBanner(ad.instanceId, ad.adId, ad.bannerConfig, VungleRewardedCallback2(ad))
                // A null banner reports NOT_READY; otherwise the wrapped banner goes into the
                // display result.
                display.displayEventStream.sendEvent(
                    if (banner != null) DisplayResult(VungleBannerWrapper(banner)) else DisplayResult.NOT_READY
                )
            }
            // Kind 13 shows the interstitial on the given activity; any other kind does nothing.
            13 -> (arg0 as PAGInterstitialAd).show(arg1 as Activity)
        }
    }
}
