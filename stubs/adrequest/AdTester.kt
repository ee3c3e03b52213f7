// Stand-in for the second ad SDK's test-suite ad testers (not in the tree) that the merged class ActionDispatcher reports banner display results to.
package adrequest

import com.fyber.fairbid.common.banner.BannerWrapper

open class AdTester(@JvmField var placementEntry: Any? = null) {
    companion object {
        /** The events reported so far, as (event, placement entry). */
        @JvmField
        val reported = mutableListOf<Pair<Int, Any?>>()

        @JvmStatic
        fun reportEvent(event: Int, entry: Any?) {
            reported.add(event to entry)
        }
    }
}

open class BannerTester(placementEntry: Any? = null) : AdTester(placementEntry) {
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
