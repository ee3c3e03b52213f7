/*
 * Packs one of many small deferred actions into a single Runnable. The constructor stores a
 * selector c and two untyped arguments d and e. run casts the arguments to the types the chosen
 * branch expects and hands them on. Most branches only forward to a static helper. A few keep
 * their logic inline: starting a consent form, showing ads, pruning a list of activities, and
 * merging a pending update into a player object. The branches share no state beyond the objects
 * passed in d and e and the global ServiceLocator, which only the consent branch touches.
 */
package com.applovin.exoplayer2.b

import android.app.Activity
import android.content.Context

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.chartboost.sdk.ads.Banner
import com.chartboost.sdk.ads.Rewarded
import com.chartboost.sdk.callbacks.BannerCallback
import com.chartboost.sdk.callbacks.RewardedCallback
import com.chartboost.sdk.impl.i9
import com.chartboost.sdk.impl.n1_2
import com.velvovik.internal.services.AppContextService
import com.velvovik.internal.services.ServiceLocator
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.common.lifecycle.EventStream
import com.fyber.fairbid.common.lifecycle.FetchOptions
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.Logger
import com.google.android.gms.ads.AdRequest
import com.google.android.ump.UserMessagingPlatform
import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.b8_2
import com.inmobi.media.t5_2
import com.inmobi.media.w9_2
import com.inmobi.media.y7_2
import com.ironsource.adapters.pangle.PangleAdapter
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.my.target.e5_2
import com.my.target.l9_2
import com.my.tracker.MyTracker
import com.my.tracker.MyTrackerAttribution

import d7.j0_2
import d7.j1_2

import java.lang.ref.WeakReference

import ads.mediation.k0_2
import ads.mediation.l3_2
import ads.mediation.m2_2
import ads.mediation.mi
import ads.mediation.oh

/**
 * Runs one of several deferred callbacks; [c] selects which one, [d] and [e] are its arguments.
 */
class d0_2(@JvmField val c: Int, @JvmField val d: Any?, @JvmField val e: Any?) : Runnable {
    override fun run() {
        when (this.c) {
            // The forwarding branches do no checks of their own, so a wrong pairing of c and
            // argument types fails with a ClassCastException at the cast, before the callee runs.
            0 -> g_2.a_2.b(this.d as g_2.a_2, this.e as com.applovin.exoplayer2.c.e_2)
            1 -> g_2.a_2.j(this.d as g_2.a_2, this.e as Exception)
            2 -> com.applovin.exoplayer2.d.g_2.a_2.f(
                this.d as com.applovin.exoplayer2.d.g_2.a_2,
                this.e as com.applovin.exoplayer2.d.g_2
            )
            3 -> i9.c(this.d as RewardedCallback, this.e as Rewarded)
            4 -> n1_2.a(this.d as BannerCallback, this.e as Banner)
            5 -> {
                val consent = this.d as com.velvovik.internal.consent.ConsentManager
                val flow = this.e as ads.ConsentFlow

                // Field params is cleared before any branch below runs, including the branch that
                // returns early because a form is already in progress.
                consent.params = null
                if (consent.platform != null) {
                    // a consent form is already in progress
                } else if (consent.mode == 0) {
                    consent.finish(5)
                    ServiceLocator.privacy.resetRegion()
                } else {
                    // If the flow carries no activity, the shared service's current activity is
                    // used and the form is not marked required; an activity supplied by the flow
                    // marks it required.
                    var activity: Activity? = flow.activity
                    val ownActivity: Boolean
                    if (activity == null) {
                        activity = (ServiceLocator.contextService as AppContextService).currentActivity
                        ownActivity = false
                    } else {
                        // If the shared service has no application yet, it is replaced by one
                        // built from the given activity, so later lookups through ServiceLocator
                        // find an application.
                        if ((ServiceLocator.contextService as AppContextService).application == null) {
                            ServiceLocator.contextService = AppContextService(activity.application, activity)
                        }
                        ownActivity = true
                    }

                    // The context comes from the chosen activity first and from the service's
                    // application second; if both are missing, the flow ends with code 12 and no
                    // form is built.
                    var context: Context? = activity?.applicationContext
                    if (context == null) {
                        context = (ServiceLocator.contextService as AppContextService).application
                    }

                    if (context == null) {
                        consent.finish(12)
                    } else {
                        // isShowing is set before a form is chosen, so it is already true while
                        // the UMP and dialog forms are being created.
                        consent.isShowing = true

                        // the UMP SDK may be missing at runtime
                        var umpClass: Class<*>? = null
                        try {
                            umpClass = UserMessagingPlatform::class.java
                        } catch (error: Throwable) {
                        }

                        var form: com.velvovik.internal.consent.ConsentPlatform? = null
                        // The UMP-based form is only tried when the UMP class loaded and either mode
                        // is 2 or the stored preferences contain a vendor consents key. Any
                        // exception from it falls back to ConsentDialogPlatform.
                        if (umpClass != null
                            && (consent.mode == 2 || com.velvovik.internal.consent.ConsentPrefs.getPreferences().contains("IABTCF_VendorConsents"))
                        ) {
                            try {
                                form = com.velvovik.internal.consent.ConsentDialogs.createUmpPlatform(context)
                            } catch (error: Exception) {
                            }
                        }

                        if (form == null) {
                            form = com.velvovik.internal.consent.ConsentDialogPlatform()
                        }

                        // The form is reset and then loaded with the flow's url and the activity
                        // chosen above; isRequired is true only when the flow supplied its own
                        // activity.
                        form.formShown = false
                        form.label = flow.url
                        form.activity = activity
                        form.isRequired = ownActivity

                        // The form is stored in platform before dialogStatus is read, so a callback
                        // then already sees a form in progress.
                        consent.platform = form
                        val status = form.dialogStatus
                        // A status of 0 posts the form to the main thread. Any other status is passed
                        // back to the form.
                        if (status == 0) {
                            com.velvovik.sdk.base.AdsThreads.postToMain(form)
                        } else {
                            form.notifyResult(status)
                        }
                    }
                }
            }
            6 -> {
                val agent = this.d as com.velvovik.mediation.MediationAgent
                val activity = this.e as Activity

                // Any Throwable from showAd, not only exceptions, becomes a showFailed call with
                // its string form, so the error does not escape run.
                try {
                    agent.showAd(activity)
                } catch (error: Throwable) {
                    agent.showFailed(error.toString())
                }
            }
            7 -> {
                val service = this.d as AppContextService
                val closed = this.e as Activity
                // The list is edited while holding its own monitor, so other code that locks on it
                // sees either the old list or the fully compacted one.
                synchronized(service.activities) {
                    // keep only live activities other than the closed one, compacting the list in place
                    val size = service.activities.size
                    var writeIndex = 0
                    // Example: for [a, closed, b (finishing), c], a stays at 0, closed and b are
                    // skipped, c moves to index 1, and writeIndex ends at 2.
                    for (readIndex in 0 until size) {
                        val reference = service.activities[readIndex]
                        val activity = reference.get()
                        if (activity != null && activity != closed && !activity.isFinishing) {
                            if (writeIndex != readIndex) {
                                service.activities[writeIndex] = reference
                            }

                            ++writeIndex
                        }
                    }

                    // The surplus tail from writeIndex to the end is removed from the last index
                    // downward, so indices still to be removed stay valid; if nothing was dropped,
                    // writeIndex equals the size and nothing is removed.
                    if (writeIndex < service.activities.size) {
                        var last = service.activities.lastIndex
                        if (writeIndex <= last) {
                            while (true) {
                                service.activities.removeAt(last)
                                if (last == writeIndex) {
                                    break
                                }
                                --last
                            }
                        }
                    }

                    // AppContextService reads its activities under this same lock, so no separate
                    // snapshot of the list is kept.
                }
            }
            8 -> EventStream.a(this.d as MutableMap.MutableEntry<*, *>, this.e)
            9 -> k0_2.b(this.d as k0_2, this.e as FetchOptions)
            10 -> {
                val banner = this.d as m2_2
                val adDisplay = this.e as AdDisplay
                // If banner.h is null, no result is built and NOT_READY is sent; otherwise the
                // result built from h is sent, so the stream gets exactly one event either way.
                val displayResult = banner.h?.let {
                    DisplayResult(r6.a_2(it))
                }
                if (displayResult == null) {
                    adDisplay.displayEventStream.sendEvent(DisplayResult.NOT_READY)
                } else {
                    adDisplay.displayEventStream.sendEvent(displayResult)
                }

            }

            11 -> {
                val task = this.d as l3_2.a_2
                val filtered = this.e as List<*>
                // If the task's e is null, the filtered list is dropped without any call.
                task.e?.a(filtered)
            }

            12 -> {
                val ad = this.d as oh
                val builder = this.e as AdRequest.Builder
                // The builder is turned into a request only when this runs, so changes made to it
                // before then are included.
                ad.h().loadAd(builder.build())
            }

            13 -> {
                val ad = this.d as mi
                val activity = this.e as Activity
                // If k is null, nothing is shown and only an error is logged; the transparency
                // call runs only for a loaded ad with interstitial transparency enabled.
                ad.k?.let { interstitialAd ->
                    if (ad.h.isAdTransparencyEnabledFor(Constants.AdType.INTERSTITIAL)) {
                        ad.e.a(ad.g)
                    }
                    // The callback is attached before show is called, so it is already in place
                    // for events raised by the show.
                    interstitialAd.setFullScreenContentCallback(r6.x_2(ad))
                    interstitialAd.show(activity)
                } ?: Logger.error("GAMCachedInterstitialAd - Interstitial ad was not loaded")
            }

            14 -> {
                val ad = this.d as PAGRewardedAd
                val activity = this.e as Activity
                ad.show(activity)
            }

            15 -> {
                val player = this.d as d7.e0_2
                val update = this.e as j0_2.d_2
                // The update's c is subtracted from the counter D, and the rest of the merge waits
                // until D reaches 0. For example, D 3 and c 2 leave 1, so only the flags below are
                // recorded.
                player.D -= update.c
                val pendingCount = player.D
                // Flags d and f decide whether e and g are copied. F stays true until a merge at D
                // 0 clears it, so a flagged update still counts when a later one is unflagged.
                if (update.d) {
                    player.E = update.e
                    player.F = true
                }
                if (update.f) {
                    player.G = update.g
                }
                if (pendingCount == 0) {
                    val timeline = update.b.a
                    // e0 and f0 are reset to -1 and 0 only when the old d0.a.r() is false and the
                    // new timeline's r() is true.
                    if (!player.d0.a.r() && timeline.r()) {
                        player.e0 = -1
                        player.f0 = 0L
                    }
                    if (!timeline.r()) {
                        val children = (timeline as j1_2).o.asList()
                        // Children are paired with player.o by index, so the two lists are checked
                        // for equal size first.
                        y8.a_2.e(children.size == player.o.size)
                        for (index in children.indices) {
                            player.o[index].b = children[index]
                        }
                    }
                    var positionChanged = true
                    var startPositionUs = -9223372036854775807L
                    if (player.F) {
                        // positionChanged becomes false when the update's b and d match
                        // player.d0's b and r.
                        if (update.b.b == player.d0.b && update.b.d == player.d0.r) {
                            positionChanged = false
                        }
                        if (positionChanged) {
                            if (!timeline.r() && !update.b.b.a()) {
                                val info = update.b
                                val periodId = info.b
                                val requestedPositionUs = info.d
                                val period = player.n
                                timeline.i(periodId.a, period)
                                // Example: a requested position of 5000000 and a period.g of
                                // 2000000 give a start position of 7000000.
                                startPositionUs = requestedPositionUs + period.g
                            } else {
                                startPositionUs = update.b.d
                            }
                        }
                    } else {
                        startPositionUs = -9223372036854775807L
                        positionChanged = false
                    }
                    // F is cleared before the call, so the next merge starts unflagged.
                    player.F = false
                    player.D(update.b, 1, player.G, false, positionChanged, player.E, startPositionUs, -1)
                }
            }

            16 -> {
                val dispatcher = this.d as f7.m_2.a_2
                val name = this.e as String
                // The name is forwarded to the dispatcher's b unchanged.
                dispatcher.b.c(name)
            }

            17 -> {
                val dispatcher = this.d as f7.m_2.a_2
                val error = this.e as Exception
                // The exception is forwarded to the dispatcher's b unchanged, not rethrown.
                dispatcher.b.o(error)
            }

            18 -> {
                val entry = this.d as com.google.android.exoplayer2.drm.e_2.a_2
                (this.e as com.google.android.exoplayer2.drm.e_2).q(entry.a, entry.b)
            }

            19 -> {
                this.d as f8.b_2.b_3
                // this path always fails
                throw NullPointerException()
            }

            20 -> com.inmobi.ads.controllers.a_2.c(this.d as com.inmobi.ads.controllers.a_2, this.e as w9_2)
            21 -> com.inmobi.ads.controllers.a_2.k.a(this.d as com.inmobi.ads.controllers.a_2, this.e as WeakReference<*>)
            22 -> t5_2.a(this.d as t5_2, this.e as b8_2)
            23 -> y7_2.z(this.d as y7_2, this.e as AdMetaInfo)
            24 -> PangleAdapter.b(this.d as PAGInterstitialAd, this.e as Activity)
            25 -> LevelPlayNativeAd.b(this.d as LevelPlayNativeAd, this.e as IronSourceError)
            26 -> e5_2.d_2.a(this.d as e5_2.d_2, this.e as String)
            27 -> l9_2.b(this.d as l9_2, this.e as Context)
            28 -> com.my.tracker.obfuscated.e_2.b(this.d as MyTracker.AttributionListener, this.e as MyTrackerAttribution)

            else -> {
                // Every selector not matched above, 29 and any other value including negatives, is
                // treated as this case.
                com.my.tracker.obfuscated.m_2.g(
                    this.d as com.my.tracker.obfuscated.m_2,
                    this.e as com.my.tracker.obfuscated.m_2.b_2
                )
            }

        }
    }
}
