/*
 * Runs one deferred call on a Runnable. The selector picks a branch, which casts target and
 * argument to the types that branch expects and hands them on, mostly to static helpers of ad,
 * media and tracking libraries. A target or argument of the wrong type throws ClassCastException
 * when the branch runs. The private service method serves selector 7: it keeps the context
 * service's activity references in order. After the pause flag set by TaskRunner selector 4, it
 * may call the pending manager's showFullScreen once both delays have passed, and it always ends
 * by running deferred work.
 */
package app.runner

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Pair
import android.widget.ImageView
import android.widget.ProgressBar

import com.android.installreferrer.api.ReferrerDetails
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.chartboost.sdk.ads.Interstitial
import com.chartboost.sdk.ads.Rewarded
import com.chartboost.sdk.callbacks.InterstitialCallback
import com.chartboost.sdk.callbacks.RewardedCallback
import com.chartboost.sdk.callbacks.StartCallback
import com.chartboost.sdk.events.StartError
import com.chartboost.sdk.impl.i9
import com.chartboost.sdk.impl.q9
import com.chartboost.sdk.impl.w6_2
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.internal.ActivityProvider
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.t1_2
import com.inmobi.media.u1_2
import com.inmobi.media.w9_2
import com.ironsource.adapters.pangle.PangleAdapter
import com.my.target.d2_2
import com.my.target.l9_2
import com.my.target.t5_2
import com.vungle.warren.NativeAd
import com.yandex.mobile.ads.common.ImpressionData

import d7.b1_2
import d7.m0_2

import e8.b0_2
import e8.c0_2

import java.lang.ref.WeakReference

/**
 * Runs one of several deferred callbacks, chosen by [selector], on [target] with [argument].
 */
class CallbackRunner(
    val selector: Int,
    val target: Any,
    val argument: Any
) : Runnable {
    override fun run() {
        // Selectors 0 to 28 have their own branches; any other value, negative ones included,
        // takes the last branch, whose casts must then match.
        when (selector) {
            0 -> {
                target as QueryHolder
                argument as String
                throw NullPointerException()
            }
            1 -> com.applovin.exoplayer2.d.g_2.a_2.c(
                target as com.applovin.exoplayer2.d.g_2.a_2,
                argument as com.applovin.exoplayer2.d.g_2
            )
            2 -> com.applovin.exoplayer2.m.n_2.a_2.f(target as com.applovin.exoplayer2.m.n_2.a_2, argument as String)
            3 -> i9.b(target as RewardedCallback, argument as Rewarded)
            4 -> q9.a(target as StartCallback, argument as StartError)
            5 -> w6_2.c(target as InterstitialCallback, argument as Interstitial)
            6 -> {
                val ad = target as NativeAd
                val adapter = argument as com.velvovik.adapters.vungle.VungleNativeAdAdapter
                val data = com.velvovik.adapters.vungle.VungleNativeAdData(ad)
                // createNativeAdView receives the adapter and the adapter's own size, and whatever
                // it returns, null included, becomes adView.
                adapter.adView = data.createNativeAdView(adapter, adapter.size)
                // The data is kept only when a view could be created for it
                if (adapter.adView != null) {
                    adapter.nativeAdAdapter = data
                }
            }
            7 -> service(target as com.velvovik.internal.services.AppContextService, argument as Activity)
            8 -> {
                val uri = target as Uri
                val image = argument as ImageView
                com.velvovik.internal.ImageLoader.load(image, uri)
            }
            9 -> AdDisplay.a((target as ActivityProvider), argument as ActivityProvider.a_2)
            10 -> (target as b1_2.a_2).apply {
                // The argument must be an android.util.Pair whose first is an Int and whose second
                // is an e8.v_2.b_2; both are unpacked for the call to y on this$0.h.
                val pair = argument as Pair<*, *>
                `this$0`.h.y(pair.first as Int, pair.second as e8.v_2.b_2)
            }
            11 -> {
                val dispatcher = target as f7.m_2.a_2
                val e = argument as Exception
                dispatcher.b.f(e)
            }
            12 -> (target as com.google.android.exoplayer2.drm.b_2.d_2).also {
                val format = argument as m0_2
                // The format is applied only when p is nonzero and this entry is not yet released;
                // TaskRunner selector 12 sets e, so after it runs this branch does nothing.
                if (it.`this$0`.p != 0 && !it.e) {
                    it.d = it.`this$0`.e(
                        it.`this$0`.t!!, it.c, format, false
                    )
                    // Entries added to n here are removed again by TaskRunner selector 12.
                    it.`this$0`.n.add(it)
                }
            }
            13 -> {
                val updater = target as c8.h_2.a_2
                (argument as c8.h_2).notifyDownloads(updater.b.m)
            }

            14 -> (target as b0_2).also {
                val timeline = argument as j7.u_2

                // A is the timeline itself only while t is null; otherwise a new j7.u_2.b_2 built
                // from the sentinel duration replaces it.
                it.A = if (it.t == null) timeline else j7.u_2.b_2(
                    -9223372036854775807L)
                it.B = timeline.durationUs
                // C holds only when H is false and the duration equals that same sentinel.
                // TaskRunner selector 14 sets H, which keeps C false from then on. For example, H
                // false and a sentinel duration give C true and D 7, while any other duration
                // gives D 1.
                it.C = !it.H && timeline.durationUs == -9223372036854775807L
                it.D = if (it.C) 7 else 1

                (it.i as c0_2).s(it.B, timeline.isSeekable, it.C)

                if (!it.x) it.k()
            }
            15 -> (target as z8.k_2.a_2).b.onVideoSizeChanged(
                argument as z8.l_2)
            16 -> InMobiBanner.a(target as InMobiBanner, argument as ud.a_2)
            17 -> com.inmobi.ads.controllers.a_2.d(target as com.inmobi.ads.controllers.a_2, argument as w9_2)
            18 -> com.inmobi.ads.controllers.b_2.b(target as com.inmobi.ads.controllers.b_2, argument as AdMetaInfo)
            19 -> com.inmobi.ads.controllers.d_2.A(target as com.inmobi.ads.controllers.d_2, argument as AdMetaInfo)
            20 -> com.inmobi.ads.controllers.e_2.q(target as com.inmobi.ads.controllers.e_2, argument as ByteArray)
            21 -> com.inmobi.ads.controllers.e_2.s(target as com.inmobi.ads.controllers.e_2, argument as Map<*, *>)

            22 -> t1_2.a(target as t1_2, argument as u1_2)
            23 -> PangleAdapter.c(target as PAGBannerAd, argument as PangleAdapter)
            24 -> d2_2.a(target as d2_2, argument as Context)
            25 -> l9_2.a(target as l9_2, argument as String)

            26 -> t5_2.b(target as t5_2, argument as ProgressBar)
            27 -> com.my.tracker.obfuscated.a_2.a(target as com.my.tracker.obfuscated.a_2, argument as Activity)
            28 -> com.my.tracker.obfuscated.q_2.c(target as com.my.tracker.obfuscated.q_2, argument as ReferrerDetails)
            else -> com.yandex.mobile.ads.banner.e_2.c(
                target as com.yandex.mobile.ads.banner.e_2,
                argument as ImpressionData
            )
        }
    }

    /**
     * Records [activity] as the current one and, after a return from the background,
     * runs the pending manager action once its delays have passed.
     */
    private fun service(target: com.velvovik.internal.services.AppContextService, activity: Activity) {
        val action = target
        // wasPaused is read into a local before it is cleared, so the block near the end still
        // sees the value that TaskRunner selector 4 set.
        val wasPaused = action.wasPaused
        if (wasPaused) {
            action.wasPaused = false
            com.velvovik.internal.services.ServiceLocator
        }

        val service = com.velvovik.internal.services.ServiceLocator.contextService
        // The list changes only when the service is an AppContextService, no content is showing
        // and the activity differs from the one held in resumed.
        if (service is com.velvovik.internal.services.AppContextService &&
            com.velvovik.internal.content.ShowContent.current == null &&
            service.resumed?.get() != activity) {
            synchronized(service.activities) {
                // Moves the references to other activities to the front
                val size = service.activities.size
                var kept = 0
                // Cleared references read as null, which never equals activity, so they are kept.
                // For example, [A, B, C] with activity B keeps A at 0, moves C to 1 and ends with
                // kept at 2.
                for (index in 0 until size) {
                    if (service.activities[index].get() != activity) {
                        if (index != kept) {
                            service.activities[kept] = service.activities[index]
                        }
                        kept++
                    }
                }
                val reference = WeakReference(activity)
                // If nothing was skipped, the new reference is appended; otherwise it takes slot
                // kept, which turns the example above into [A, C, B].
                if (kept == service.activities.size) {
                    service.activities.add(reference)
                } else {
                    service.activities[kept] = reference
                }
                // resumed tracks the current activity so the next call with the same one skips this
                // update.
                service.resumed = reference
            }
            com.velvovik.internal.services.ServiceLocator
        }

        if (wasPaused) {
            // Only a return after a pause gets here, and because the flag was cleared above, a
            // second resume without a new pause skips this.
            com.velvovik.internal.services.ServiceLocator.callbackHolder?.let { pending ->
                if (pending.isDestroyed) {
                    // A set isDestroyed consumes this return without running the manager action, once.
                    pending.isDestroyed = false
                } else {
                    val manager = pending.manager

                    // A holder whose manager is null is removed from ServiceLocator, so later
                    // returns skip this block.
                    if (manager != null) {
                        if (com.velvovik.internal.content.ShowContent.current == null) {
                            // TaskRunner selector 4 sets resumeAfter to the pause time plus 10,000
                            // ms. A pause at 5,000 with no show in the last minute first allows
                            // the call at 15,000.
                            val time = System.currentTimeMillis()
                            // Both delays must have passed: resumeAfter from the pause, and 60,000 ms
                            // since the last show, e.g. a show at 1,000 allows runs from 61,000.
                            if (time >= pending.resumeAfter &&
                                time >= com.velvovik.internal.content.ShowContent.lastShownTime.get() + 60_000L) {
                                // The call is made at most once per pause; if either delay has not
                                // passed yet, this return goes without it.
                                manager.showFullScreen(
                                    500,
                                    activity,
                                    pending.callback
                                )
                            }
                        }
                    } else com.velvovik.internal.services.ServiceLocator.callbackHolder = null
                }
            }
        }
        // runDeferred runs on every call, whether or not anything above changed.
        com.velvovik.internal.services.ServiceLocator.runDeferred()
    }
}
