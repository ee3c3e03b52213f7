/*
 * Tracks one ad display for a waterfall request, turning agent callbacks into analytics events,
 * impression logging and listener callbacks posted through CallbackTask. The flags field is shared
 * state: bit 1 marks the shown callback as handled and bit 2 marks the impression as recorded, so
 * onShown, onImpression and sendImpression each act at most once per instance. Subclasses override
 * onFailedToShow and onClosed. The base failure handler sets both bits so that any later shown or
 * impression report is ignored.
 */
package com.velvovik.internal.content

import util.ErrorLogger
import utils.NumberUtils
import android.os.Bundle
import com.velvovik.internal.mediation.NetworkData
import com.velvovik.internal.mediation.WaterfallRequest
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.BannerAgent
import com.velvovik.mediation.MediationAgent
import ads.AdCallback as AdStatusHandler
import ads.ImpressionStatusHandler

internal abstract class BaseContent(
    val controller: WaterfallRequest,
    var listener: AdStatusHandler?
) {

    /**
     * Bit 1 means shown was reported and bit 2 means the impression was recorded. ShowContent also
     * reads bit 4 on close to decide whether to report completion.
     */
    var flags = 0

    fun sendAnalytics(agent: MediationAgent, action: String) {
        if (ServiceLocator.testMode || agent.network.isEmpty()) return

        val mng = controller.manager ?: return
        val waterfall = mng.initData.waterfall

        val analytics = ServiceLocator.analytics
        // Picks which analytics bit must be enabled for this kind of agent. The event is sent only
        // when analytics.flags contains that bit, so with analytics.flags = 3 banner and regular
        // events go out but LastPage events are dropped.
        val typeMask = when {
            agent.network == "LastPage" -> 4 // 00000100
            agent is BannerAgent -> 2 // 00000010
            else -> 1
        }
        if ((analytics.flags and typeMask) != typeMask) return

        val data = Bundle()
        data.putString("ad", agent.adType.name)
        data.putString("action", action)
        data.putString("adapter", (agent.networkInfo as NetworkData).getUniqueKey())
        // Only TryShow carries a price. The cpm is scaled by 1000 and rounded, so cpm 1.5 becomes
        // 1500, and priceAccuracy 2 reports 0. A failure here is logged and the event is still
        // sent, just without a price.
        if (action == "TryShow") {
            try {
                if (agent.priceAccuracy == 2) {
                    data.putLong("price", 0)
                } else {
                    data.putLong("price", NumberUtils.roundToLong(agent.cpm * 1000.0))
                }
            } catch (e: Throwable) {
                ErrorLogger.logError(e, "Analytics cpm failed: ", e)
            }
        }
        if (!waterfall.isNullOrEmpty()) {
            data.putString("waterfall", waterfall)
        }
        analytics.sendEvent(data, "PSV_AdEvent")
    }

    open fun onFailedToShow(agent: MediationAgent, error: String) {
        // Marks both shown and impression as done, so late shown or impression callbacks from the
        // agent change nothing.
        flags = 3 // 00000011
    }

    open fun onClosed(agent: MediationAgent) {
    }

    fun sendImpression(agent: MediationAgent, price: Double, priceAccuracy: Int) {
        // Runs once per instance. The impression callback is scheduled only when the listener also
        // implements ImpressionStatusHandler; other listeners get only the logged impression.
        if ((flags and 2) != 2) { // 00000010
            flags = flags or 2 // 00000010
            val info = ImpressionInfo(agent, price, priceAccuracy)
            agent.log("Impression: ${ServiceLocator.priceFormat.format(info.price)}")
            ServiceLocator.logImpression(info, info.adType.name)

            val eventListener = listener as? ImpressionStatusHandler
            if (eventListener != null)
                CallbackTask(eventListener).schedule(CallbackTask.IMPRESSION, info)
        }
    }

    fun onImpression(agent: MediationAgent) {
        if ((flags and 2) != 2) { // 00000010
            // Agent cpm is per thousand, so it is divided by 1000 to give the price of this one
            // impression: cpm 2.5 gives 0.0025.
            sendImpression(agent, agent.cpm / 1000.0, agent.priceAccuracy)
        }
    }

    fun onShown(agent: MediationAgent) {
        if ((flags and 1) != 1) { // 00000001
            flags = flags or 1 // 00000001
            val info = ImpressionInfo(
                agent,
                agent.cpm / 1000.0,
                agent.priceAccuracy
            )
            info.creativeIdentifier?.let {
                agent.log("Shown creative: $it")
            } ?: agent.log("Shown")

            val statusListener: AdStatusHandler? = listener
            val task = CallbackTask(statusListener)

            // If the agent does not wait for payment data and no impression is recorded yet, the
            // impression is logged now and SHOWN plus IMPRESSION are delivered together. Otherwise
            // only SHOWN is sent, and the impression arrives later through onImpression or
            // sendImpression.
            if (!agent.waitForPayments && (flags and 2) != 2) {
                flags = flags or 2 // 00000010
                agent.log("Impression: ${ServiceLocator.priceFormat.format(info.price)}")
                ServiceLocator.logImpression(info, info.adType.name)
                task.schedule(CallbackTask.IMPRESSION_SHOWN, info)
            } else {
                task.schedule(CallbackTask.SHOWN, info)
            }
        }
    }
}
