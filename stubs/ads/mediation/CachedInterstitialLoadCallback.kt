// Stand-in for the second SDK's Vungle load callback that the merged runnable b/f0_2 (kind 10) hands to the Vungle SDK (issues 4/5 replace it by ads/mediation/CachedInterstitialLoadCallback.kt).
package ads.mediation

import com.vungle.warren.LoadAdCallback
import com.vungle.warren.error.VungleException

class CachedInterstitialLoadCallback : LoadAdCallback {
    @JvmField
    var loaded: String? = null
    @JvmField
    var error: VungleException? = null

    override fun onAdLoad(placementId: String) {
        loaded = placementId
    }

    override fun onError(placementId: String, exception: VungleException) {
        error = exception
    }
}
