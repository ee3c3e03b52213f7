/*
 * Performs one refresh tick for a banner view, checking in order whether the view is gone, the app
 * paused, banners disabled, content missing, the agent paused, the interval under 5 or the
 * countdown still running. It returns true only where it waits.
 */
package com.velvovik.internal.impl

import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.base.ConditionalTask
import java.lang.ref.WeakReference
import ads.AdSize as AdSize2
import ads.AdType

internal class RefreshCheckTask(
    val viewRef: WeakReference<BannerView2>
) : ConditionalTask() {

    override fun invoke(): Boolean {
        val view = viewRef.get() ?: return false

        if (ServiceLocator.isAppPaused()) {
            return true
        }
        val manager = view.manager
        if (manager != null && !manager.isEnabled(AdType.Banner)) {
            view.dismissAd(1002, true)
            return false
        }

        val content = view.currentContent ?: return false
        if (content.agent.refreshPaused.get()) {
            return true
        }

        if (view.refreshInterval < 5) {
            return false
        }

        // The decrement comes first: a countdown of 30 returns true on 30 ticks and loads on the
        // 31st.
        if (--view.refreshCountdown >= 0) {
            return true
        }

        if (view.size == AdSize2.DEFERRED_REFRESH) {
            view.pendingRefresh = true
            return false
        }

        view.scheduleLoad()
        return false
    }
}
