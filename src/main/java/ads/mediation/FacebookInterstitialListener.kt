package ads.mediation

import com.facebook.ads.InterstitialAdListener
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult

/**
 * Takes the cached ad and a fetch future, but completes neither.
 */
class FacebookInterstitialListener(interstitialAd: MetaCachedInterstitialAd, fetchResult: SettableFuture<DisplayableFetchResult>) : InterstitialAdListener {
}
