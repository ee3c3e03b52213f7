/*
 * Runs one show attempt for a waterfall request and acts as the agent's content listener while the
 * ad is up. show picks an activity, then a source in this order: a ready waterfall ad, a test
 * agent, an interstitial fallback for rewarded ads, the last-page ad, or else a failure reason.
 * presentAgent makes this instance the process-wide current content and posts the agent's show to
 * a background queue. Close and failure callbacks count only while this instance is current; they
 * call reset, which drains queued events, and releaseAgent, which disposes the agent and restarts
 * loading.
 */
package com.velvovik.internal.content

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.emoji2.text.o_2
import com.applovin.exoplayer2.b.d0_2
import com.velvovik.internal.ErrorMessages
import com.velvovik.internal.integration.TestAgent
import com.velvovik.internal.lastpagead.LastPageAgent
import com.velvovik.internal.mediation.NetworkData
import com.velvovik.internal.mediation.WaterfallRequest
import com.velvovik.internal.services.AppContextService
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.MediationAgent
import com.velvovik.sdk.base.AdsThreads
import com.velvovik.sdk.base.HandlerRunnable
import com.velvovik.sdk.base.UniqueStack
import java.util.concurrent.atomic.AtomicLong
import ads.AdCallback as AdStatusHandler
import ads.AdType
import cas.SdkSettings

internal class ShowContent(
    controller: WaterfallRequest,
    listener: AdStatusHandler?
) : BaseContent(controller, listener) {

    /**
     * Background queue key used by presentAgent. It is copied to fallback and retry instances so
     * they use the same queue.
     */
    var queueId = 0
    var agent: MediationAgent? = null
    /**
     * Start time of this attempt. A later show call uses it to reject overlapping displays for 10
     * seconds.
     */
    var displayTime = 0L

    fun show(activity: Activity?) {
        val context: Activity
        // An explicit activity is also stored on the controller, so a later show with null can
        // reuse it.
        if (activity != null) {
            controller.weakContext = activity
            context = activity
        } else {
            context = controller.context as? Activity
                ?: (ServiceLocator.contextService as AppContextService).currentActivity
                ?: run {
                    Log.e("CAS.AI", "${controller.typeName} Activity to present ads are lost.")
                    failShow(0, "NoContext")
                    return
                }
        }

        val manager = controller.manager
        if (manager == null
            || !manager.initialized
            || !manager.isEnabled(controller.adType)
        ) {
            failShow(1002, null)
            return
        }

        val now = System.currentTimeMillis()
        displayTime = now

        // If another content started within the last 10000 ms, this call fails. An older one is
        // failed silently with code 0 and no analytics, and this attempt goes on; for example, a
        // display 12 s old is abandoned.
        current?.let {
            if (it.displayTime + 10000 >= now) {
                failShow(2002, "Displayed:${it.agent?.network}")
                return
            } else {
                Log.e("CAS.AI", "Visible ads skipped after timeout: ${now - it.displayTime}")
                it.failShow(0, null)
            }
        }
        if (ServiceLocator.isAppPaused()) {
            failShow(2003, "AppPaused")
            return
        }
        val readyAgent = controller.pollReadyAd(false)
        if (readyAgent != null) {
            presentAgent(readyAgent, context)
            return
        }

        if (ServiceLocator.testMode) {
            presentAgent(TestAgent(context, controller, manager), context)
            return
        }
        val type = controller.adType
        // A null allowInterForRewarded counts as allowed, and only an explicit false turns the
        // fallback off. The new instance shares the listener and queueId, so the caller still
        // receives its callbacks.
        if (type == AdType.Rewarded && SdkSettings.state.allowInterForRewarded != false
            && manager.isEnabled(AdType.Interstitial)
        ) {
            controller.typeName
            ShowContent(manager.interstitialMediation, listener).also {
                it.queueId = queueId
                it.show(context)
            }
            return
        }

        val adapter = manager.lastPageAd
        val mediation = controller.waterfallManager
        // The last-page agent is labelled with the connectivity at show time.
        if (adapter != null) {
            val source = LastPageAgent(
                adapter,
                mediation,
                NetworkData(
                    "LastPage",
                    if (ServiceLocator.connectivity.isConnected) "WithNet" else "NoNet",
                    12
                )
            )
            presentAgent(source, context)
            return
        }

        // No source was found, so the reason is picked in order: no units at all, a waterfall or
        // bidding load still running, no fill while online, or no network.
        reset()
        if (mediation.units.isEmpty() && controller.biddingManager.units.isEmpty()) {
            failShow(6, "NoConfig")
        } else if (mediation.unitIndex < mediation.units.size
            || controller.biddingManager.holder != null
            || controller.biddingManager.loader.isActive()
        ) {
            failShow(1001, "Loading")
        } else if (ServiceLocator.connectivity.isConnected) {
            failShow(1001, "NoFill")
        } else {
            failShow(2, "NoNet")
        }
        // Starts a new load cycle even though no agent was used.
        releaseAgent(null)
    }

    fun failShow(errorCode: Int, provider: String?) {
        val error = ErrorMessages.describe(errorCode)

        if (errorCode != 0) {
            controller.typeName
            ServiceLocator.logger
        }
        // A set listener always gets SHOW_FAILED. Analytics go out only when a provider string is
        // given and bit 0x10 is enabled, so the silent timeout failure in show sends no event.
        CallbackTask(listener).schedule(CallbackTask.SHOW_FAILED, error)

        if (provider != null) {
            val analytics = ServiceLocator.analytics
            val eventMask = 0x10 // 00010000
            if ((analytics.flags and eventMask) == eventMask) {
                val data = Bundle()
                data.putString("ad", controller.adType.name)
                data.putString("action", "ShowSkipped")
                data.putString("msg", provider)
                analytics.sendEvent(data, "CAS_Fail")
            }
        }
    }

    override fun onClosed(agent: MediationAgent) {
        // Ignores callbacks from an agent that is no longer current, such as one replaced after
        // the 10 second timeout.
        if (this != current) return

        // When an ad guard exists, its blockedUntil is pushed 10000 ms past now. Interstitial
        // closes also record their time in lastShownTime.
        ServiceLocator.adGuard?.apply {
            blockedUntil = System.currentTimeMillis() + 10000
        }
        if (controller.adType == AdType.Interstitial) {
            ShowContent.lastShownTime.set(System.currentTimeMillis())
        }
        // reset runs before the callbacks, so queued events fire first and current is already
        // cleared. onImpression then reports the impression only if it was not recorded yet.
        reset()
        onImpression(agent)

        // Interstitials always report completion on close; other types do so only when bit 4 is
        // set in flags.
        if ((flags and 4) == 4 // 00000100
            || controller.adType == AdType.Interstitial
        ) {
            agent.log("Completed")
            CallbackTask(listener).schedule(CallbackTask.COMPLETED, Unit)
        }
        agent.log("Closed")
        sendAnalytics(agent, "Closed")
        CallbackTask(listener).schedule(CallbackTask.CLOSED, Unit)

        releaseAgent(agent)
    }

    override fun onFailedToShow(agent: MediationAgent, error: String) {
        // The base call sets flags before the current check, so even a stale content ignores any
        // later shown or impression callbacks.
        super.onFailedToShow(agent, error)

        if (this != current) return

        agent.warning("Show failed: $error")
        agent.setErrorDelay(error, -1)
        controller.manager?.apply {
            // Clears the last-page ad so the retry below does not pick it again.
            if (agent is LastPageAgent) setLastPageAd(null)
        }
        reset()
        if (error.isNotEmpty()) {
            sendAnalytics(agent, "Fail:$error")
        }

        releaseAgent(agent)

        // Retry
        ShowContent(controller, listener).also {
            it.queueId = queueId
            // reset has already cleared current, so the 10 second overlap guard does not block
            // this retry. With a null activity it falls back to the controller context or the
            // current activity.
            it.show(null)
        }
    }

    fun presentAgent(agent: MediationAgent, activity: Activity) {
        // current must be set before the show is posted, because close and failure callbacks are
        // dropped unless they come from the current content.
        current = this
        this.agent = agent

        sendAnalytics(agent, "TryShow")
        agent.log("Try show", true)
        // Clears the old error code and attaches this instance, so results of this attempt route
        // here.
        agent.errorCode = 0
        agent.contentListener = this
        AdsThreads.backgroundHandler.postToQueue(
            queueId,
            d0_2(6, agent, activity)
        )
    }

    fun releaseAgent(agent: MediationAgent?) {
        // Detaches, disposes and removes the agent from its manager so it is not offered again.
        if (agent != null) {
            agent.contentListener = null
            agent.safeDisposeAd()
            agent.manager?.removeUnit(agent)
        }
        val mode = SdkSettings.state.loadingMode
        // A negative loading mode counts as 2. For any mode except 5, the load state is reset to 0
        // unless it is 4, and loading restarts; so mode -1 restarts loading, while mode 5 leaves
        // the controller untouched.
        if ((if (mode < 0) 2 else mode) != 5) {
            if (controller.loadState != 4) {
                controller.loadState = 0
            }
            controller.startLoading()
        }
    }

    fun reset() {
        current = null
        agent = null
        pendingTimeout?.cancel()
        pendingTimeout = null
        // The head is cleared before running, so events queued while draining start a new list and
        // are not run in this pass. Each event's exception is logged and the drain continues.
        var node = pendingEvents.head
        pendingEvents.head = null
        while (node != null) {
            val next = node.next
            try {
                node.value.run()
            } catch (e: Throwable) {
                Log.e("CAS", "From event", e)
            }
            node = next
        }

        val mode = SdkSettings.state.loadingMode
        // Under the same mode rule, mode 5 sets load state 3 and notifies every manager ad-event
        // listener, logging each exception.
        if ((if (mode < 0) 2 else mode) == 5) {
            controller.loadState = 3
            controller.manager?.adEventListeners?.let { list ->
                var listenerNode = list.head
                while (listenerNode != null) {
                    val next = listenerNode.next
                    try {
                        listenerNode.value.onAdEvent()
                    } catch (e: Throwable) {
                        Log.e("CAS", "From event", e)
                    }
                    listenerNode = next
                }
            }
        }
    }

    object LaunchRelauncher {
        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun onActivityLaunch(activity: Activity) {
            // Any pending delayed task is cancelled on every launch, even when no new one is
            // scheduled.
            pendingTimeout?.cancel()
            pendingTimeout = null

            // A new 2000 ms task for the current content is scheduled only when content is
            // showing, the app is paused, and the launched activity has the launcher category and
            // singleTask launch mode.
            val content = current ?: return
            if (!ServiceLocator.isAppPaused()) return
            val intent = activity.intent ?: return
            val categories = intent.categories ?: return
            if (!categories.contains("android.intent.category.LAUNCHER")) return
            // API 33 and later need the ComponentInfoFlags overload, and both paths can throw
            // NameNotFoundException.
            val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.packageManager.getActivityInfo(
                    activity.componentName,
                    PackageManager.ComponentInfoFlags.of(0)
                )
            } else {
                activity.packageManager.getActivityInfo(activity.componentName, 0)
            }
            @Suppress("DEPRECATION")
            if (info.launchMode != ActivityInfo.LAUNCH_SINGLE_TASK) return

            pendingTimeout = AdsThreads.postDelayedTask(2000, o_2(content, 8))
        }
    }

    companion object {

        /**
         * The one content being shown in the process. presentAgent sets it and reset clears it.
         */
        @JvmField
        var current: ShowContent? = null

        /**
         * Delayed task from LaunchRelauncher, cancelled by reset and by every activity launch.
         */
        @JvmField
        var pendingTimeout: HandlerRunnable? = null

        /**
         * Time of the last interstitial close in milliseconds, 0 until one closes.
         */
        @JvmField
        val lastShownTime = AtomicLong(0)
    }

    /**
     * Runnables held until this content is reset, then run once and dropped.
     */
    val pendingEvents = UniqueStack<Runnable>()
}
