/*
 * Shared state for a Pangle full-screen cached ad: one ad slot, one fetch future and one
 * AdDisplay, all made with the instance. The load listener stores the ad and completes the future;
 * fail completes it with a failure instead. Because the ad aliases all write the one field, a
 * subclass and its listeners always see the same ad.
 */
package ads.mediation

import android.content.Context
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.fyber.fairbid.adtransparency.interceptors.pangle.PangleInterceptor
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.internal.ActivityProvider
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult

/**
 * Base of the Pangle full screen cached ads: the loaded ad, the fetch future its load listener
 * completes, and the display its interaction listener reports to. Several members have a second
 * name the listeners use (pangleAd/loadedAd/rewardedAd, fetchFuture, onLoadFailed, executorService,
 * metadataProvider).
 */
abstract class BaseAdapter2<T : PangleAd>(
    val instanceId: String,
    val context: Context,
    val activityProvider: ActivityProvider,
    val uiExecutors: java.util.concurrent.ExecutorService,
    val interceptor: PangleInterceptor,
    val adType: Constants.AdType
) : androidx.work.i_2() {
    abstract val adapterName: String

    /**
     * Null until a load stores an ad, and stays null after a failed load.
     */
    var ad: T? = null

    /**
     * Made once per instance, so each cached ad has a single fetch that the listeners complete.
     */
    val future: SettableFuture<DisplayableFetchResult> = SettableFuture.create()

    /**
     * One display object serves the whole life of the ad; the interaction listener reports into
     * it.
     */
    val adDisplay: AdDisplay = AdDisplay.newBuilder().build()

    var pangleAd: T?
        get() = ad
        set(value) {
            ad = value
        }

    var loadedAd: T?
        get() = ad
        set(value) {
            ad = value
        }

    var rewardedAd: T?
        get() = ad
        set(value) {
            ad = value
        }

    val fetchFuture: SettableFuture<DisplayableFetchResult>
        get() = future

    val executorService: java.util.concurrent.ExecutorService
        get() = uiExecutors

    val metadataProvider: PangleInterceptor
        get() = interceptor

    /**
     * Log lines are prefixed with the subclass's adapterName.
     */
    fun logPrefix(): String = adapterName

    fun fail(failure: FetchFailure) {
        // Wraps the failure in a fetch result so waiters on the future get it in place of an ad.
        future.set(DisplayableFetchResult(failure))
    }

    fun onLoadFailed(failure: FetchFailure) = fail(failure)
}

/** The same base as the metadata callback names it. */
typealias PangleCachedAd<T> = BaseAdapter2<out T>
