/*
 * A process-wide concurrent map from placement name to a loaded HyprMX banner, holding at most one
 * per name.
 */
package ads.mediation

import java.util.concurrent.ConcurrentHashMap

/**
 * The loaded HyprMX banners by placement name, until they are shown.
 */
object BannerRegistry {
    val banners = ConcurrentHashMap<String, HyprMXCachedBannerAd>()
}
