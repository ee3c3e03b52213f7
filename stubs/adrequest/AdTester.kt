// Stand-in for the second ad SDK's test-suite ad testers (not in the tree) that the merged class ActionDispatcher reports banner display results to.
package adrequest

import com.fyber.fairbid.common.banner.BannerWrapper
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.sdk.placements.Placement

open class AdTester(@JvmField var placementEntry: Placement = Placement.DUMMY_PLACEMENT) {
    /** Shows the test suite's ad of a placement (FyberDebugDispatcher kind 12 follows its display). */
    fun interface AdSource {
        fun displayFor(entry: Placement): AdDisplay
    }

    lateinit var adSource: AdSource

    /** The last fetch failure. */
    @JvmField var fetchFailure: FetchFailure? = null

    open fun onFetchFailed(failure: FetchFailure) {
        fetchFailure = failure
    }

    companion object {
        /** Where the testers' display callbacks run (the main thread). */
        @JvmField
        val callbackExecutor: java.util.concurrent.Executor = java.util.concurrent.Executor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }

        /** The events reported so far, as (event, placement entry). */
        @JvmField
        val reported = mutableListOf<Pair<Int, Any?>>()

        @JvmStatic
        fun reportEvent(event: Int, entry: Any?) {
            reported.add(event to entry)
        }
    }
}

open class BannerTester(placementEntry: Placement = Placement.DUMMY_PLACEMENT) : AdTester(placementEntry) {
    @JvmField var bannerWrapper: BannerWrapper? = null
    @JvmField var loading = false
    @JvmField var lastError: String? = null
    @JvmField val observers = mutableListOf<Runnable>()

    open fun onDisplayFailed(message: String?) {
        lastError = message
    }

    open fun notifyObservers() {
        observers.forEach { it.run() }
    }
}
