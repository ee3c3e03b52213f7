/*
 * Packages one deferred call as a Runnable. The integer code chosen at construction picks a branch
 * in run, which casts the two stored arguments to the types that branch expects and passes them to
 * a static helper or a listener. Most branches are a single call. A few do their own work:
 * building a native ad view, updating an initialization state under a lock and notifying
 * callbacks, or assembling an event and starting a scheduled task for it. Because the arguments
 * are stored untyped, a code paired with arguments of the wrong type fails only when run executes,
 * with a ClassCastException.
 */
package com.applovin.exoplayer2.b

import ads.mediation.DelayedAction
import android.app.Activity
import android.content.Context
import android.util.Log
import android.util.Pair
import android.widget.RelativeLayout

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.chartboost.sdk.ads.Banner
import com.chartboost.sdk.ads.Interstitial
import com.chartboost.sdk.callbacks.BannerCallback
import com.chartboost.sdk.callbacks.InterstitialCallback
import com.chartboost.sdk.impl.n1_2
import com.chartboost.sdk.impl.w6_2
import com.fyber.fairbid.internal.Framework
import com.inmobi.media.c7_2
import com.inmobi.media.d7_2
import com.inmobi.media.x0_2
import com.inmobi.media.xa_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.adapters.pangle.PangleAdapter
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.MBBidNativeHandler
import com.my.target.w1_2
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.vungle.warren.Banners
import com.yandex.mobile.ads.nativeads.SliderAd

import decoding.Counters

import org.json.JSONObject

import ads.mediation.AdEvent
import ads.mediation.CachedInterstitialLoadCallback
import ads.mediation.FrameworkInfo
import ads.mediation.InfoProvider
import ads.mediation.PausableRunnable2
import ads.mediation.RetryScheduler
import ads.mediation.SdkStarter
import ads.mediation.VungleCachedBannerAd

import player.SourceRegistry

import render.RenderListener

import app.runner.TaskRunner

import com.velvovik.sdk.base.AdsThreads

import source.Source

import stream.StreamListener

import support.InstanceStatus

/**
 * Runnable holding two arguments; [c] selects which deferred call [run] makes with them.
 */
class f0_2(@JvmField val c: Int, @JvmField val d: Any?, @JvmField val e_4: Any?) : Runnable {
    /**
     * Convenience constructor fixed to code 22; the arguments are swapped as they are stored, so
     * path becomes d and body becomes e_4, matching branch 22, which reads e_4 as the String and d
     * as the Map.
     */
    constructor(body: String?, path: Map<*, *>?) : this(22, path, body)

    override fun run() {
        // Codes 0 to 28 have their own branches; any other value, such as 29 or -1, falls through
        // to the final else branch.
        when (c) {
            0 -> g_2.a_2.g(d as g_2.a_2?, e_4 as String?)
            1 -> com.applovin.exoplayer2.d.g_2.a_2.d(
                d as com.applovin.exoplayer2.d.g_2.a_2?,
                e_4 as com.applovin.exoplayer2.d.g_2?
            )

            2 -> com.applovin.exoplayer2.m.n_2.a_2.h(
                d as com.applovin.exoplayer2.m.n_2.a_2?,
                e_4 as com.applovin.exoplayer2.m.o_2?
            )
            3 -> com.applovin.exoplayer2.m.n_2.a_2.d(
                d as com.applovin.exoplayer2.m.n_2.a_2?,
                e_4 as com.applovin.exoplayer2.c.e_2?
            )
            4 -> n1_2.d(d as BannerCallback?, e_4 as Banner?)
            5 -> w6_2.a(d as InterstitialCallback?, e_4 as Interstitial?)
            6 -> {
                // Only the first campaign is used, so the list must be non-empty or the indexing
                // below throws.
                val campaigns = d as List<*>
                val instance = e_4 as com.velvovik.adapters.mintegral.MintegralNativeAd
                val nativeHandler: MBBidNativeHandler? = instance.bidHandler
                val ad = com.velvovik.adapters.mintegral.MintegralNativeAdData(
                    campaigns[0] as Campaign, nativeHandler, instance
                )
                // The bid handler has just been passed into the ad data, so clearing it here means
                // the instance no longer keeps its own reference after the handover.
                instance.bidHandler = null
                val bannerView = ad.createNativeAdView(instance, instance.size)
                // view is assigned even when it is null, while nativeAd is set only when a view
                // was actually created.
                instance.view = bannerView
                if (bannerView != null) {
                    instance.nativeAd = ad
                }
            }
            7 -> {
                val casVersion = d as com.velvovik.internal.integration.h_2
                val step = e_4 as com.velvovik.internal.integration.i_2
                // The static field is written before step.b runs, so any code reached from that
                // call already sees the new value.
                com.velvovik.internal.integration.b_2.a = casVersion
                step.b(casVersion)
            }
            // Runs under the agent's monitor, so other code locking the same object sees state,
            // errorMessage and initCallbacks change together.
            8 -> synchronized(d!!) { // the lock MediationNetwork.initialize holds
                val agent = d as com.velvovik.mediation.MediationNetwork
                val error = e_4 as String?
                if (error == null) {
                    // State 0 with a null message marks success; the failure path below uses state
                    // 5 and keeps the message.
                    agent.state = 0
                    agent.errorMessage = null
                } else {
                    Log.e(
                        "CAS.AI",
                        InstanceStatus.concat(
                            StringBuilder("Initialization ["), agent.net, "] ", error
                        )
                    )
                    agent.state = 5
                    agent.errorMessage = error
                    // A failure also posts a TaskRunner with code 6 on the agent, with a delay of
                    // 30000.
                    AdsThreads.postDelayedTask(30000, TaskRunner(agent, 6))
                }
                // A null callback list returns from run at once and skips the clearing step; the
                // lock is released as the block exits.
                for (listener in agent.initCallbacks ?: return) {
                    listener.onMediationInitialized(agent)
                }
                // Callbacks are dropped only after success, so after a failure the same listeners
                // stay registered and are notified again the next time this branch runs.
                if (error == null) agent.initCallbacks = null
            }
            9 -> {
                val event = d as AdEvent
                val action = e_4 as SdkStarter
                // When the provider has extras, they are copied into the event's extras before the
                // event is scheduled.
                val extras = action.extrasProvider.map
                if (extras != null) {
                    event.extras.putAll(extras)
                }
                val framework = Framework.framework
                // identity comparison with the literal, as the SDK stores it
                if (framework != null && framework !== "native") {
                    // A framework name missing from byName throws IllegalArgumentException
                    // carrying that name; a missing plugin version is recorded as unknown.
                    event.frameworkInfo = FrameworkInfo(
                        FrameworkInfo.FrameworkType.byName[framework] as FrameworkInfo.FrameworkType?
                            ?: throw IllegalArgumentException(framework),
                        Framework.frameworkVersion, Framework.pluginVersion ?: "unknown"
                    )
                }
                // Only mode 1 attaches provided info to the event.
                if (action.mode == 1) {
                    event.providedInfo =
                        (com.fyber.fairbid.internal.e_2.b.A.value as InfoProvider).provide()
                }
                // The event is wrapped with code 11 into a DelayedAction, then into a
                // PausableRunnable2 using the scheduler config's context and executor, and finally
                // into a RetryScheduler that runs on the action's own executor.
                val callback = DelayedAction(11, action, event)
                val policy = action.schedulerConfig
                val task = RetryScheduler(
                    PausableRunnable2(callback, policy.contextRef.get(), policy.executor),
                    action.executor,
                    SdkStarter.UnitCallback.INSTANCE
                )
                // The task is registered before start, so it is already listed when it first runs.
                action.taskRegistry.tasks.add(task)
                task.start()
            }
            10 -> {
                val ad = d as VungleCachedBannerAd
                val callback = e_4 as CachedInterstitialLoadCallback?
                Banners.loadBanner(
                    ad.instanceId,
                    ad.adId,
                    ad.bannerConfig,
                    callback
                )
            }
            11 -> {
                val instance = d as SourceRegistry.ForwardingListener
                val callback = e_4 as Pair<*, *>
                // The pair carries an Int in first and a Source.Id in second; both are forwarded
                // as they are.
                instance.outer.eventListener.notifySourceEvent(
                    callback.first as Int?,
                    callback.second as Source.Id?
                )
            }
            12 -> {
                val request = d as StreamListener.Dispatcher
                val counters = e_4 as Counters
                // synchronizes on the counters before they are reported
                synchronized(counters) {}
                // The empty block above waits until no other thread holds the counters' lock.
                // Under the Java memory model, writes made under that lock are then visible here
                // before the listener reads them.
                request.listener.onCountersReady(counters)
            }
            13 -> {
                val ad = d as com.google.android.exoplayer2.drm.e_2.a_2
                val adView = e_4 as com.google.android.exoplayer2.drm.e_2
                adView.y(ad.a, ad.b)
            }
            14 -> {
                // p_2.q does not return normally
                androidx.activity.p_2.q(d)
                throw NullPointerException()
            }
            15 -> {
                // Same report as code 12, but without locking the counters, and here the counters
                // may be null.
                val request = d as RenderListener.Dispatcher
                val counters = e_4 as Counters?
                request.listener.onCountersReady(counters)
            }
            16 -> com.inmobi.ads.controllers.a_2.a(
                d as com.inmobi.ads.controllers.a_2?,
                e_4 as JSONObject?
            )
            17 -> com.inmobi.ads.controllers.a_2.e.a(
                d as c7_2?,
                e_4 as com.inmobi.ads.controllers.a_2?
            )
            18 -> com.inmobi.ads.controllers.b_2.a(
                d as com.inmobi.ads.controllers.b_2?,
                e_4 as RelativeLayout?
            )
            19 -> com.inmobi.ads.controllers.e_2.t(
                d as com.inmobi.ads.controllers.e_2?,
                e_4 as Map<*, *>?
            )
            // Only d is passed through without a cast in this branch.
            20 -> d7_2.a(d, e_4 as d7_2?)
            21 -> x0_2.b(d as com.inmobi.media.f_2?, e_4 as String?)
            // The call takes e_4 first as the String and d second as the Map, the order the
            // secondary constructor stores them in.
            22 -> xa_2.b(e_4 as String?, d as Map<*, *>?)
            23 -> InMobiSdk.c(d as SdkInitializationListener?, e_4 as String?)
            24 -> PangleAdapter.e(d as PAGRewardedAd?, e_4 as Activity?)
            25 -> w1_2.a(d as w1_2?, e_4 as Context?)
            26 -> com.my.tracker.obfuscated.m_2.x(
                d as com.my.tracker.obfuscated.m_2?,
                e_4 as List<*>?
            )
            27 -> BiddingBaseManager.c(d as BiddingBaseManager?, e_4 as BiddingSignals?)
            28 -> com.yandex.mobile.ads.exo.drm.f_2.a_2.a(
                d as com.yandex.mobile.ads.exo.drm.f_2.a_2?,
                e_4 as com.yandex.mobile.ads.exo.drm.f_2?
            )
            else -> com.yandex.mobile.ads.nativeads.t_2.d(
                d as com.yandex.mobile.ads.nativeads.t_2?,
                e_4 as SliderAd?
            )
        }
    }
}
