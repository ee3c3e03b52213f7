/*
 * Keeps a queue of banner views that wait for an ad of one fixed size, and hands each loaded ad to
 * the first live view still matching this loader's size and manager. enqueue checks a view,
 * completes the impression of the content it replaces, and starts loading, sometimes showing a
 * last-page ad first. notifyLoaded serves one view per loaded ad and restarts loading while views
 * remain. On a load error, each matching view gets a last-page ad or a failure notice.
 * copyWithFloors moves the queued views into a fresh loader built from new remote settings.
 */
package com.velvovik.internal.mediation

import ads.AdError
import ads.AdSize
import ads.AdType
import android.util.Log
import com.velvovik.internal.AdsSettingsData
import com.velvovik.internal.content.HiddenContent
import com.velvovik.internal.impl.BannerView2
import com.velvovik.internal.lastpagead.LastPageAgent as LastPageAd
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.BannerAgent
import java.lang.ref.WeakReference
import util.ErrorLogger

internal class BannerLoader(
    type: AdType,
    data: AdsSettingsData,
    floors: FloatArray,
    private val adSize: AdSize
) : WaterfallRequest(type, data, floors, adSize) {

    /**
     * Weak references let queued views be collected; cleared entries are skipped or pruned
     * wherever the queue is walked.
     */
    private val loadQueue = ArrayList<WeakReference<BannerView2>>()

    override fun withRemoteData(data: AdsSettingsData, floors: FloatArray): WaterfallRequest {
        return copyWithFloors(data, floors)
    }

    override fun getSize(): AdSize?
        = adSize

    override val typeName: String
        get() = "Banner" + adSize

    /**
     * A reload starts only when a view is waiting; an empty queue means no banner is needed.
     */
    override fun retryLoad() {
        if (loadQueue.isNotEmpty()) {
            startLoading()
        }
    }

    override fun notifyLoaded() {
        super.notifyLoaded()

        // The loop only skips collected or mismatched views; every path that reaches a live
        // matching view returns, so one call uses at most one ad.
        while (true) {
            val reference = loadQueue.removeFirstOrNull() ?: return
            val view = reference.get() ?: continue
            // A view whose size or manager changed since it was queued is dropped here and asked
            // to request again through its own requestLoad.
            if (view.size != adSize || view.manager != manager) {
                val reason = "Invalid view removed from queue with size ${view.size} and manager ${
                    view.manager?.managerId
                }"
                Log.println(Log.WARN, "CAS.AI", typeName + ": " + reason)
                view.requestLoad()
                continue
            }

            val ad = pollReadyAd(true)
            if (ad is BannerAgent) {
                if (ad.getView() != null) {
                    view.startLoad(HiddenContent(ad, this))
                    if (loadQueue.isNotEmpty()) {
                        // loadState 4 is kept as it is; any other state is reset to 0 before the
                        // next load for the remaining views.
                        if (loadState != 4) loadState = 0
                        startLoading()
                    }
                    return
                } else {
                    ad.warning("Show failed: view is Null")
                    // The agent is held back for 2 * 60 * 1000 = 120000 ms and disposed before the
                    // view is queued again below.
                    ad.setErrorDelay("View is Null", 2 * 60 * 1000)
                    ad.safeDisposeAd()
                }
            } else {
                Log.println(Log.WARN, "CAS.AI", typeName + ": Loaded invalid banner")
            }

            // Reached only when the polled ad was unusable; enqueue puts the view back in the
            // queue and starts a new load.
            enqueue(view, null)
            return
        }
    }

    fun copyWithFloors(data: AdsSettingsData, floors: FloatArray): BannerLoader {
        val copy = BannerLoader(adType, data, floors, adSize)
        copy.manager = manager
        // Each live view moves to the copy in queue order; once the queue is empty, this loader is
        // reset and the copy is returned.
        while (true) {
            val reference = loadQueue.removeFirstOrNull()
            if (reference == null) {
                cancelAndReset()
                return copy
            }
            val view = reference.get() ?: continue
            copy.enqueue(view, null)
        }
    }

    fun enqueue(view: BannerView2, content: HiddenContent?) {
        // Prunes collected views, views of another manager and any earlier entry for this view, so
        // a view is queued at most once.
        loadQueue.removeAll {
            val queued = it.get()
            queued == null || queued.manager != manager || queued == view
        }
        if (view.size != adSize) {
            Log.println(Log.WARN, "CAS.AI", typeName + ": Try load not match ad size")
            return
        }
        val manager = manager
        if (manager == null || view.manager != manager) {
            Log.println(Log.WARN, "CAS.AI", typeName + ": Try load not match mediation manager")
            return
        }
        // The content being replaced has its impression completed; a throw is only logged as a
        // warning, so the view is still queued.
        if (content != null) {
            val agent = content.agent
            try {
                agent.impressionComplete()
            } catch (e: Throwable) {
                agent.warning("Impression complete: $e")
            }
        }

        loadQueue.add(WeakReference(view))
        // With banners disabled, the view is still queued but is told at once of error code 1002,
        // and no load starts.
        if (!manager.isEnabled(AdType.Banner)) {
            view.notifyLoadFailed(AdError(1002))
        } else {
            val context = view.getContext()
            if (context != null)
                weakContext = context
            // A view that shows no ad gets a last-page ad as filler, but only when some waterfall
            // or bidding agent exists to load a real one.
            if ((!view.isAdPresent() && (waterfallManager.hasAgents || biddingManager.hasAgents))) {
                showLastPageAd(view)
            }
            if (loadState != 4) {
                loadState = 0
            }
            startLoading()
        }
    }

    private fun showLastPageAd(view: BannerView2) {
        // If the manager has no last-page ad, nothing is shown.
        val lastPage = manager?.lastPageAd ?: return
        try {
            val network = NetworkData(
                "LastPage",
                if (ServiceLocator.connectivity.isConnected) "WithNet" else "NoNet",
                12
            )
            val ad = LastPageAd(view.getContext(), lastPage, waterfallManager, network)
            view.startLoad(HiddenContent(ad, this))
        } catch (e: Throwable) {
            ErrorLogger.logError(e, "Banner LastPage impression error: ", e)
        }
    }

    override fun onLoadError(code: Int) {
        super.onLoadError(code)

        val error = AdError(code)
        val lastPage = manager?.lastPageAd
        // Returning true removes the entry. Collected and mismatched views are dropped, and
        // matching views stay only while autoload is on, so later loads retry them.
        loadQueue.removeAll {
            val view = it.get()
            if (view == null)
                true
            else if (view.manager == manager && view.size == adSize) {
                if (lastPage != null) {
                    try {
                        val network = NetworkData(
                            "LastPage",
                            if (ServiceLocator.connectivity.isConnected) "WithNet" else "NoNet",
                            12
                        )
                        val ad = LastPageAd(view.getContext(), lastPage, waterfallManager, network)
                        view.startLoad(HiddenContent(ad, this))
                    } catch (e: Throwable) {
                        ErrorLogger.logError(e, "Banner LastPage impression error: ", e)
                    }
                } else {
                    view.notifyLoadFailed(error)
                }
                !view.autoloadEnabled
            } else true
        }
    }
}
