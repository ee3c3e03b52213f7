/*
 * Takes a banner agent off screen by pausing it, setting its view to GONE and clearing the
 * container. It registers itself as the agent's content listener with no status listener.
 */
package com.velvovik.internal.content

import android.view.View
import com.velvovik.internal.impl.BannerView2
import com.velvovik.internal.mediation.WaterfallRequest
import com.velvovik.mediation.BannerAgent

internal class HiddenContent(
    val agent: BannerAgent,
    controller: WaterfallRequest
) : BaseContent(controller, null) {

    init {
        agent.contentListener = this
    }

    fun hideView(container: BannerView2) {
        // A missing view also passes this check, so pause and container clearing still run, while
        // an already GONE view skips everything. Errors from pause and removal are only logged, so
        // hiding continues.
        if (agent.getView()?.visibility != View.GONE) {
            try {
                agent.log("Hidden agent", true)
                agent.pause()
            } catch (e: Throwable) {
                agent.warning("Exception on pause: $e")
            }

            agent.getView()?.visibility = View.GONE
            try {
                container.removeAllViewsInLayout()
            } catch (e: Throwable) {
                agent.warning("Remove all child: $e")
            }
        }
    }
}
