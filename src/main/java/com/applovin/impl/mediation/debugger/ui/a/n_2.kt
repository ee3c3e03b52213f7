/*
 * On a true result, sends a request to the winner's impression URL on the tracker's executor;
 * otherwise, or without a URL, nothing is sent.
 */
package com.applovin.impl.mediation.debugger.ui.a

import ads.mediation.AdEventTracker
import ads.mediation.PlacementShow
import android.text.TextUtils
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.http.connection.HttpClient
import com.fyber.fairbid.internal.Logger

/**
 * Merged listener; [kind] picks the branch. Only the branch the trackers use is here:
 * 1 fires the winner's impression URL once the network reports a billable impression.
 */
class n_2(private val kind: Int, private val a: Any?, private val b: Any?) : SettableFuture.Listener<Boolean> {
    override fun onComplete(result: Boolean?, error: Throwable?) {
        // Every kind takes the else branch.
        when (kind) {
            else -> if (result == true) {
                val tracker = a as AdEventTracker
                // A missing winner or missing tracking URLs yield null, which ends in the
                // debug-log branch.
                val impressionUrl = (b as PlacementShow).winnerInfo?.getTrackingUrls()?.impressionUrl
                // isEmpty treats null and the empty string alike.
                if (!TextUtils.isEmpty(impressionUrl)) {
                    HttpClient.createHttpConnectionBuilder(impressionUrl).build().trigger(tracker.executor)
                } else {
                    Logger.debug("TrackingEventReporter - billable impression not tracked because impression URL was not found")
                }
            }
        }
    }
}
