/*
 * Renames the hooks of CachedAdBase2 and makes the renamed overrides final, so subclasses
 * implement only the readable ones.
 */
package ads.mediation

import com.google.android.gms.ads.AdError

/**
 * The same Google cached-ad base with the hooks under their readable names: onFetchError, onLoad,
 * onClick (the click), onShowError and onImpression.
 */
abstract class CachedAd<T> : CachedAdBase2<T>() {
    abstract fun onFetchError(error: AdError)

    abstract fun onLoad(ad: T)

    abstract fun onClick()

    abstract fun onShowError(error: AdError)

    abstract fun onImpression()

    final override fun onLoadError(loadAdError: AdError) = onFetchError(loadAdError)

    final override fun onLoad3(ad: T) = onLoad(ad)

    /**
     * In the base, onShowStart is the click, so it is routed to onClick.
     */
    final override fun onShowStart() = onClick()

    final override fun onShowError2(loadAdError: AdError) = onShowError(loadAdError)

    /**
     * Likewise, onClick2 is the impression in the base and goes to onImpression.
     */
    final override fun onClick2() = onImpression()
}
