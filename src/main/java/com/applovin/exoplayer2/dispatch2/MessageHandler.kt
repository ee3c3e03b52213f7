/*
 * Acts as a Handler callback that routes each Message to a target chosen by kind. Kinds 0 and 1,
 * and any kind outside 0 to 5, delegate to static helpers. Kinds 2 to 4 update test-suite screens,
 * and kind 5 delivers results that DispatchTask kind 3 marked as pending. The Boolean that is
 * returned tells the Handler whether the message was consumed.
 */
package com.applovin.exoplayer2.dispatch2

import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.applovin.exoplayer2.dispatch2.p_2
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.sdk.R
import com.fyber.fairbid.sdk.testsuite.views.TestSuiteActivity
import events.CompletionHandler
import events.LoadState
import ads.mediation.ConfigFragment
import ads.mediation.NetworkStatusFragment
import ads.mediation.PlacementDetailsFragment2

class MessageHandler(
    val target: Any?,
    val kind: Int
) : Handler.Callback {

    /**
     * Returning false lets the Handler run its own handleMessage. Kind 3 always does this, and
     * kind 4 does it for message codes it does not know.
     */
    override fun handleMessage(message: Message): Boolean {
        when(kind) {
            0 -> {
                target as p_2
                return p_2.c(target, message)
            }

            1 ->{
                target as TestSuiteActivity
                return TestSuiteActivity.a(target, message)
            }

            2 -> {
                target as PlacementDetailsFragment2
                // message.obj must be an Int placement id. Messages for other placements change
                // nothing but are still consumed.
                val placementId = message.obj as Int
                if (target.testSuitePlacement.placementId == placementId) {
                    // Reset every status row before marking the request row as in progress
                    val requestStatusViews = target.placementRequestStatus
                    val idleColor = requestStatusViews.idleColor
                    requestStatusViews.requestText.setTextColor(idleColor)
                    requestStatusViews.requestIcon.visibility = View.GONE
                    requestStatusViews.requestProgress.visibility = View.GONE
                    requestStatusViews.fillText.setTextColor(idleColor)
                    requestStatusViews.fillIcon.visibility = View.GONE
                    requestStatusViews.fillProgress.visibility = View.GONE
                    requestStatusViews.showText.setTextColor(idleColor)
                    requestStatusViews.showIcon.visibility = View.GONE
                    requestStatusViews.showProgress.visibility = View.GONE
                    val statusViews = target.placementRequestStatus
                    statusViews.requestProgress.visibility = View.VISIBLE
                    statusViews.requestText.setTextColor(statusViews.requestingColor)
                    val statusIcon = statusViews.requestIcon
                    statusIcon.visibility = View.VISIBLE
                    statusIcon.setImageDrawable(statusIcon.resources.getDrawable(R.drawable.fb_instance_requesting))
                }
                return true
            }
            3 -> {
                target as ConfigFragment
                // what 3 shows the progress group and the close button, and what 7 switches to the
                // extended fetching text. Other what values do nothing.
                when (message.what) {
                    3 -> {
                        target.view.findViewById<View>(R.id.progress_group).visibility = View.VISIBLE
                        target.view.findViewById<View>(R.id.TestSuite_CloseImageButton).visibility =
                            View.VISIBLE
                    }
                    7 -> target.view.findViewById<TextView>(R.id.progress_message).setText(
                        R.string.fb_ts_configuration_fetching_extended
                    )
                }
                return false
            }
            4 -> {
                target as NetworkStatusFragment
                var result = false
                when(message.what) {
                    9 -> {
                        result = true
                        // obj is a Pair of a name and a FetchFailure. A null name is concatenated
                        // as "null", giving for example "null: timeout".
                        val data = message.obj as Pair<*, *>
                        val error = data.second as FetchFailure
                        val activity = target.activity
                        val text = (data.first as String?) + ": " + error.message
                        val toast = Toast.makeText(activity, text, Toast.LENGTH_LONG)
                        val layout =
                            LayoutInflater.from(activity).inflate(R.layout.fb_error_toast, null)
                        (layout.findViewById<View>(android.R.id.message) as TextView).text = text
                        // The inflated layout replaces the toast's default view. Its
                        // android.R.id.message TextView is the one that shows the text.
                        toast.view = layout
                        toast.show()
                    }
                    10 -> {
                        result = true
                        val activity = target.activity
                        // obj is used through its string form. For example, obj "Banner" gives
                        // "Banner: No ad available".
                        val text = "${message.obj}: No ad available"
                        val toast = Toast.makeText(activity, text, Toast.LENGTH_LONG)
                        val layout =
                            LayoutInflater.from(activity).inflate(R.layout.fb_message_toast, null)
                        (layout.findViewById<View>(android.R.id.message) as TextView).text = text
                        toast.view = layout
                        toast.show()
                    }
                    11 -> {
                        result = true
                        val data = message.obj as Pair<*, *>
                        val activity = target.activity
                        val text = "${data.first as String?}: ${data.second as String?}"
                        val toast = Toast.makeText(activity, text, Toast.LENGTH_LONG)
                        val layout =
                            LayoutInflater.from(activity).inflate(R.layout.fb_error_toast, null)
                        (layout.findViewById<View>(android.R.id.message) as TextView).text = text
                        toast.view = layout
                        toast.show()
                    }
                }
                return result
            }
            5 ->{
                target as CompletionHandler
                // For each entry that is not done and is pending, the loader is built, replaced
                // with an empty one and unmarked before the callback runs, so values added during
                // the callback start a new batch. The stopper is checked after every entry,
                // including skipped ones, and can end the pass early.
                for (entry in target.entries) {
                    if (!entry.done && entry.pending) {
                        val value = entry.loader.build()
                        entry.loader = LoadState.EmptyLoad()
                        entry.pending = false
                        val listener = entry.listener
                        target.callback.invoke(listener, value)
                    }
                    if (target.stopper.shouldStop()) {
                        break
                    }
                }
                return true
            }
        }
        // Reached for every kind not handled above, so an unexpected kind needs a c_2 target.
        target as com.yandex.mobile.ads.exo.offline.c_2
        return com.yandex.mobile.ads.exo.offline.c_2.a(target, message)
    }
}
