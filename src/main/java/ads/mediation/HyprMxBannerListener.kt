package ads.mediation

import com.hyprmx.android.sdk.banner.HyprMXBannerListener
import com.hyprmx.android.sdk.placement.Placement

/**
 * Takes the cached ad and placement but overrides no callbacks.
 */
class HyprMxBannerListener(cachedAd: HyprMXCachedBannerAd, placement: Placement?) : HyprMXBannerListener {
}
