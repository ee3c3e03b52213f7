package com.velvovik.internal

import android.util.Log
import com.velvovik.internal.content.HiddenContent
import com.velvovik.internal.content.ShowContent
import com.velvovik.internal.impl.NativeViewContainer
import com.velvovik.internal.services.DeviceInfo
import java.net.URL
import java.util.regex.Pattern
import util.ErrorLogger

/**
 * The SDK's jobs of the merged dispatchers its code calls (SwitchRunnable 10 and 11, TaskRunner 5,
 * the launch timeout 8); [action] selects the job for [target].
 */
internal class TargetTask(val target: Any?, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            // Finds the public IP address when the settings gave none.
            5 -> {
                val info = target as DeviceInfo
                try {
                    val value = URL("https://icanhazip.com/").readText()
                    val ip = value.trim()
                    if (ip.indexOf(':') != -1) info.ipv6 = ip
                    else if (Pattern.compile("^([0-9]+?\\.){3}([0-9]+)$").matcher(ip).matches()) {
                        info.ipv4 = ip
                    } else Log.w("CAS.AI", "Invalid ip: '$ip'")
                } catch (e: Throwable) {
                    ErrorLogger.logError(e, "Call public API to find global IP: ", e)
                }
            }
            // The launcher was reopened over a shown ad and the ad did not close: it is closed now.
            8 -> {
                val content = target as ShowContent
                if (ShowContent.current == content) {
                    content.agent?.onAdClosed()
                }
            }
            // A replaced banner content is torn down.
            10 -> {
                val agent = (target as HiddenContent).agent
                // Both listeners are detached before disposal, so no callback reaches them.
                agent.loadListener = null
                agent.contentListener = null
                agent.safeDisposeAd()
            }
            11 -> (target as NativeViewContainer).isSelected = true
        }
    }
}
