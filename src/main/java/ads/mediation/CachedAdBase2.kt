/*
 * Declares empty hooks for Google cached-ad listeners, plus final aliases that forward other
 * listener names to them. Subclasses override only the hooks they need.
 */
package ads.mediation

import com.google.android.gms.ads.AdError

/**
 * Base of the Google banner and rewarded cached ads: the load and show hooks their listeners call.
 * onLoadStart marks the billable impression, onShowStart is the click, onClick2 the impression,
 * onShowError2 a load or show error.
 */
abstract class CachedAdBase2<T> : androidx.work.i_2() {
    open fun onLoadStart() {}

    open fun onLoadError(loadAdError: AdError) {}

    open fun onLoad3(ad: T) {}

    open fun onShowStart() {}

    open fun onShowError2(loadAdError: AdError) {}

    open fun onClose() {}

    open fun onClick2() {}

    /** The billable impression, under the name the full screen callbacks use. */
    open fun onBillableImpression() = onLoadStart()

    /**
     * onLoadSuccess is final, so overriding onLoad3 is how a subclass reacts to a load.
     */
    fun onLoadSuccess(ad: T) = onLoad3(ad)

    /** The click, load error and impression under the names the Ad Manager banner listener uses. */
    fun notifyClicked() = onShowStart()

    fun reportLoadError(loadAdError: AdError) = onShowError2(loadAdError)

    fun notifyImpression() = onLoadStart()
}
