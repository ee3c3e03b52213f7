/*
 * Completes one fetch future from Unity Ads load callbacks for a single placement and ignores
 * callbacks for any other placement id. A successful load sets the instance as the result and
 * marks it ready. A failure sets a mapped fetch failure and marks the instance not ready.
 */
package ads.mediation

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds

class UnityLoadListener(
    val fetchFuture: SettableFuture<DisplayableFetchResult?>,
    val instance: UnityAdsDisplay
) : IUnityAdsLoadListener {
    /**
     * The expected id is read once, when the listener is built.
     */
    val placementId: String = instance.instanceId
    override fun onUnityAdsAdLoaded(placementId: String) {
        // A mismatched id is logged and dropped, leaving the future and the ready flag untouched.
        if (this.placementId != placementId) {
            Logger.warn("onUnityAdsAdLoaded called for placementId: $placementId but expected placement was ${this.placementId}. Disregarding this callback")
            return
        }
    
        // The future is set before ready turns true, so a waiter can get the result while ready
        // still reads false.
        fetchFuture.set(DisplayableFetchResult(instance))
        Logger.debug("${instance.logTag} - onLoad() called for instance id: ${instance.instanceId}")
        instance.ready.set(true)
    }
    
    override fun onUnityAdsFailedToLoad(placementId: String, error: UnityAds.UnityAdsLoadError, message: String) {
        if (this.placementId != placementId) {
            Logger.warn("onUnityAdsFailedToLoad called for placementId: $placementId but expected placement was ${this.placementId}. Disregarding this callback")
            return
        }
        // Invalid-argument, internal and initialization errors become internal failures that keep
        // Unity's message. No fill and timeout map to the shared constants, and any other error
        // becomes UNKNOWN.
        val fetchFailure = when (error) {
            UnityAds.UnityAdsLoadError.NO_FILL -> FetchFailure.NO_FILL
            UnityAds.UnityAdsLoadError.INVALID_ARGUMENT,
            UnityAds.UnityAdsLoadError.INTERNAL_ERROR,
            UnityAds.UnityAdsLoadError.INITIALIZE_FAILED -> FetchFailure(
                RequestFailure.INTERNAL,
                message
            )
            UnityAds.UnityAdsLoadError.TIMEOUT -> FetchFailure.TIMEOUT
            else -> FetchFailure.UNKNOWN
        }
        fetchFuture.set(DisplayableFetchResult(fetchFailure))
        Logger.debug("${instance.logTag} - onFetchError() triggered for instance id: ${instance.instanceId} with message \"$message\"")
        // Clearing ready means a failed load leaves the instance marked not ready, even after an
        // earlier success.
        instance.ready.set(false)
    }
    
}
