/*
 * Turns the view tree of a running activity, plus any shown alert or plain dialog, into text
 * lines, and taps controls by their visible label. tap finds the label, climbs to the nearest
 * clickable ancestor, and uses the list's item click when that ancestor is an AdapterView. Both
 * tap and settle drain the main looper until the described screen stops changing, so later reads
 * see the results of posted work. Everything here goes through Robolectric shadows and the main
 * looper, so it runs on the test thread.
 */
package com.pelvovex.mcpemod

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Reads and drives what the running app shows, the way a person would: visible texts, buttons, dialogs. */
object Screen {

    /** Runs the main looper until what it shows stops changing (background downloads post back to it). */
    fun settle(activity: Activity, millis: Long = 3000) {
        // An unchanging screen returns after five rounds: the first round compares against the
        // empty last, and four equal rounds follow. A screen that keeps changing stops at millis,
        // 3 s by default.
        val end = System.currentTimeMillis() + millis
        var last = ""
        var stable = 0
        while (System.currentTimeMillis() < end && stable < 4) {
            ShadowLooper.idleMainLooper()
            // The real sleep lets background threads post results before the next drain.
            Thread.sleep(40)
            val now = describe(activity)
            if (now == last) stable++ else stable = 0
            last = now
        }
    }

    /**
     * Only the latest alert dialog is returned, and only while it is showing; an older one still
     * open behind it is not seen.
     */
    fun dialog(): AlertDialog? = (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?)?.takeIf { it.isShowing }

    /** The latest shown plain dialog (not an AlertDialog, whose buttons are read above), e.g. the ad SDK's consent sheet. */
    private fun plainDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !is AlertDialog }

    /** The visible texts of the screen in order; buttons as [label], images as <image>, a filled ad banner as <ad banner: network>
     * (in the test suite's banner row, the network's banner view: <ad banner: InMobiBanner>), a clickable image by its description as [Back]. */
    fun lines(activity: Activity): List<String> {
        val out = ArrayList<String>()
        walk(activity.window.decorView, out)
        // The alert's title and message share one line, followed by its visible, non-empty buttons
        // in positive, negative, neutral order.
        dialog()?.let { d ->
            val shadow = shadowOf(d)
            out += "dialog: ${shadow.title} / ${shadow.message}"
            for (which in intArrayOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL)) {
                val b = d.getButton(which)
                if (b != null && b.visibility == View.VISIBLE && b.text.isNotEmpty()) out += "[${b.text}]"
            }
        }
        // The plain dialog's views follow a bare "dialog:" marker line.
        plainDialog()?.let { d -> out += "dialog:"; walk(d.window!!.decorView, out) }
        return out
    }

    fun describe(activity: Activity) = lines(activity).joinToString("\n")

    private fun walk(view: View, out: MutableList<String>) {
        // A hidden view hides its whole subtree: nothing below it is walked.
        if (view.visibility != View.VISIBLE) return
        // Only the first matching branch adds a line, but the children of any ViewGroup are still
        // walked after it.
        when {
            // Follows the first child down at each level; the line names the first class outside
            // android.*, or the top child's class when all are android views.
            view.id == com.fyber.fairbid.sdk.R.id.banner_container && view is ViewGroup && view.childCount > 0 ->
                generateSequence(view.getChildAt(0)) { (it as? ViewGroup)?.getChildAt(0) }.let { views ->
                    out += "<ad banner: ${(views.firstOrNull { !it.javaClass.name.startsWith("android.") } ?: views.first()).javaClass.simpleName}>"
                }
            // A banner view with no current content adds nothing.
            view is ads.CASBannerView -> view.currentContent?.agent?.let { out += "<ad banner: ${it.network}>" }
            // A TextView shows as a button when it or a single-child clickable parent takes
            // clicks; Button extends TextView, so the cast holds.
            view is Button || (view is TextView && (view.isClickable || clickableParent(view))) -> out += "[${(view as TextView).text}]"
            view is TextView -> if (view.text.isNotEmpty()) out += view.text.toString()
            view is ImageView -> out += if (view.isClickable && view.contentDescription != null) "[${view.contentDescription}]" else "<image>"
            // A WebView shows as its last loaded URL and extra headers, and adds nothing when no
            // page was loaded.
            view is android.webkit.WebView -> shadowOf(view).lastLoadedUrl?.let { out += "<web page: $it ${shadowOf(view).lastAdditionalHttpHeaders.orEmpty()}>" }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), out)
    }

    private fun clickableParent(view: View): Boolean {
        var p = view.parent
        while (p is View) {
            // Only a clickable ViewGroup with exactly one child counts, so a clickable row holding
            // several texts does not turn each text into a button.
            if (p.isClickable && p is ViewGroup && p.childCount == 1) return true
            p = p.parent
        }
        return false
    }

    /** Taps the visible button (or dialog button) labelled [label]; fails when there is none. */
    fun tap(activity: Activity, label: String) {
        // Dialog buttons are tried before screen views, matched by exact text.
        dialog()?.let { d ->
            for (which in intArrayOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL)) {
                val b = d.getButton(which)
                if (b != null && b.text.toString() == label) { b.performClick(); settle(activity); return }
            }
        }
        // the screen before may still be loading on a slow machine
        val end = System.currentTimeMillis() + 10_000
        // Keeps searching for up to 10 s, settling for 200 ms each round.
        while (find(activity, label) == null && System.currentTimeMillis() < end) settle(activity, 200)
        val target = find(activity, label) ?: error("no button \"$label\" on screen:\n${describe(activity)}")
        var v: View? = target
        // Walks up to the first clickable view; if there is none, v ends as null.
        while (v != null && !v.isClickable) v = v.parent as? View
        // a list's row: the list's item click, as a tap on the row gives
        val list = v as? AdapterView<*>
        // The row is the target's ancestor whose parent is the list; the item click is used only
        // when both the list and the row are found.
        val row = generateSequence(target) { it.parent as? View }.firstOrNull { it.parent === list }
        if (list != null && row != null) list.getPositionForView(row).let { list.performItemClick(row, it, list.getItemIdAtPosition(it)) }
        else (v ?: target).performClick()
        settle(activity)
    }

    /** In the plain dialog shown over the screen first, then on the screen. */
    private fun find(activity: Activity, label: String) = plainDialog()?.let { find(it.window!!.decorView, label) } ?: find(activity.window.decorView, label)

    private fun find(view: View, label: String): View? {
        if (view.visibility != View.VISIBLE) return null
        // Searches depth-first in child order; the first visible text or image description equal
        // to the label wins, even when that view itself takes no clicks.
        if ((view as? TextView)?.text?.toString() == label || (view is ImageView && view.contentDescription?.toString() == label)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), label)?.let { return it }
        return null
    }
}
