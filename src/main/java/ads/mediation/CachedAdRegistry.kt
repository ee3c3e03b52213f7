/*
 * Process-wide concurrent maps keyed by HyprMX placement name: one for interstitials whose fetch
 * awaits the placement's answer, one for those being shown.
 */
package ads.mediation

import base.Pair2
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import java.util.concurrent.ConcurrentHashMap

/**
 * The HyprMX interstitials by placement name: those whose fetch waits for the placement's answer,
 * and those being shown.
 */
object CachedAdRegistry {
    /**
     * Each waiting fetch future is paired with its cached ad, so an answer for a name reaches
     * both.
     */
    val pendingAds = ConcurrentHashMap<String, Pair2<SettableFuture<DisplayableFetchResult>, HyprMXCachedInterstitialAd>>()

    val cachedAds = ConcurrentHashMap<String, HyprMXCachedInterstitialAd>()
}
