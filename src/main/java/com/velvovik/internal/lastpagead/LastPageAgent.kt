/*
 * Turns the app's own LastPageAd into an agent that needs no network. requestAd reports a load at
 * once, and createContentView supplies the content view: a white column of headline and text that
 * opens the destination URL on click. When a context is given, init builds the view once and it
 * serves as the banner view. showAd instead builds a fresh view for the given activity and passes
 * it to showFullScreen, which TestAgent also uses. showFullScreen reports the shown and closed
 * events to the agent's content listener on the background thread.
 */
package com.velvovik.internal.lastpagead

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import ads.LastPageAd
import com.velvovik.internal.mediation.MediationHost
import com.velvovik.internal.mediation.NetworkData
import com.velvovik.mediation.BannerAgent
import com.velvovik.mediation.MediationAgent
import com.velvovik.sdk.base.AdsThreads

/**
 * Shows the app's own [LastPageAd], as a banner view when built with a context, or full screen.
 * It is ready at once and opens the destination URL on click.
 */
internal class LastPageAgent(
    context: Context?,
    val content: LastPageAd,
    host: MediationHost,
    network: NetworkData
) : BannerAgent("LastPage", false) {

    /**
     * Made without a context, so getView returns null and the agent only shows full screen.
     */
    constructor(content: LastPageAd, host: MediationHost, network: NetworkData) :
            this(null, content, host, network)

    private var adView: View? = null

    init {
        initManager(host, 0.0, network)
        errorCode = -1
        // Built during construction, so the banner view exists before requestAd runs.
        if (context != null) adView = createContentView(context, this, content)
    }

    override fun getView(): View? = adView

    override fun requestAd() {
        onAdLoaded()
    }

    override fun showAd(activity: Activity) {
        AdsThreads.postToMain(Runnable {
            // Each show builds its own view in the given activity, since a view can have only one
            // parent.
            showFullScreen(activity, this, createContentView(activity, this, content))
        })
    }

    companion object {
        fun createContentView(context: Context, agent: MediationAgent, content: LastPageAd): View {
            val layout = LinearLayout(context)
            layout.orientation = LinearLayout.VERTICAL
            layout.gravity = Gravity.CENTER
            layout.setBackgroundColor(Color.WHITE)
            val headline = TextView(context)
            headline.text = content.headline
            headline.setTextColor(Color.BLACK)
            layout.addView(headline)
            val text = TextView(context)
            text.text = content.adText
            text.setTextColor(Color.DKGRAY)
            layout.addView(text)
            // The click is reported before the URL opens, so it counts even when no app can open
            // the URL.
            layout.setOnClickListener {
                agent.onAdClicked()
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(content.destinationUrl()))
                    // FLAG_ACTIVITY_NEW_TASK lets the view's context start the activity even when
                    // that context is not an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    it.context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // Only ActivityNotFoundException is caught here, and the agent logs it as a
                    // warning.
                    agent.warning("Open destination failed: $e")
                }
            }
            return layout
        }

        /**
         * Shows the view in a full-screen dialog; closing the dialog closes the ad.
         */
        fun showFullScreen(activity: Activity, agent: MediationAgent, view: View) {
            val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            val root = LinearLayout(activity)
            root.orientation = LinearLayout.VERTICAL
            val close = TextView(activity)
            close.text = "✕"
            close.textSize = 24f
            close.setPadding(24, 24, 24, 24)
            close.setOnClickListener { dialog.dismiss() }
            root.addView(close)
            // Weight 1 with zero height gives the content all the height below the close button.
            root.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            dialog.setContentView(root)
            // Any dismissal, whether by the close button or the back key, reports the closed
            // event.
            dialog.setOnDismissListener {
                AdsThreads.postToBackground(Runnable { agent.contentListener?.onClosed(agent) })
            }
            dialog.show()
            // The shown event is posted after dialog.show() is called.
            AdsThreads.postToBackground(Runnable { agent.contentListener?.onShown(agent) })
        }
    }
}
