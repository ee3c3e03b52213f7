// Stand-in for the second SDK's Vungle banner as the merged runnable b/f0_2 (kind 10) loads it (issues 4/5 replace it by ads/mediation/VungleCachedBannerAd.kt).
package ads.mediation

import com.vungle.warren.BannerAdConfig

class VungleCachedBannerAd(
    @JvmField val placementId: String,
    @JvmField val adMarkup: String?,
    @JvmField val bannerConfig: BannerAdConfig
)
