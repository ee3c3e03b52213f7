package androidx.activity

import android.content.Context
import android.media.MediaCodec
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.i_2
import androidx.lifecycle.v_2
import androidx.work.impl.background.systemalarm.c_2
import com.velvovik.adapters.dt.DtFullscreenAd
import com.velvovik.internal.content.HiddenContent
import com.velvovik.internal.impl.NativeViewContainer
import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.fyber.fairbid.sdk.mediation.adapter.TapjoyAdapter
import com.inmobi.ads.controllers.a_2
import com.inmobi.media.d8_2
import com.inmobi.media.g1_2
import com.inmobi.media.gc_2
import com.inmobi.media.j1_2
import com.inmobi.media.k0_2
import com.inmobi.media.n5_2
import com.inmobi.media.p5_2
import com.inmobi.media.r1_2
import com.inmobi.media.v6_2
import com.inmobi.media.w9_2
import com.inmobi.media.y7_2
import events.EventReporter
import app.runner.StateHolder
import ads.mediation.CenteredFrameLayout
import ads.mediation.TwoSourceCallback
import ads.mediation.AppLovinBannerAd
import ads.mediation.BannerWrapperAdapter
import ads.mediation.MarketplaceCachedBannerAd
import ads.mediation.InMobiCachedRewardedAd
import ads.mediation.AppLovinBannerListener
import mediation.PendingAdTask

/**
 * Runs one of several deferred actions on [target]; [action] selects which one.
 */
class SwitchRunnable(val target: Any?, val action: Int) : Runnable {
    override fun run() {
        // Each action value from 0 to 28 picks one branch, and any other value, negatives
        // included, falls through to the else branch. Target is cast only inside the chosen
        // branch, so a target of the wrong type throws ClassCastException when run executes, not
        // when the runnable is built.
        when (action) {
            0 -> (target as ComponentActivity).invalidateMenu()
            1 -> n_2.a(target as n_2?)
            2 -> (target as Toolbar).k()
            3 -> {
                val owner = target as v_2
                // When owner.d is 0, e is set to true and ON_PAUSE is dispatched through owner.h.
                // The second check reads e after that assignment, so a run with d and c both 0
                // dispatches ON_PAUSE and then ON_STOP in that order and sets f.
                if (owner.d == 0) {
                    owner.e = true
                    owner.h.f(i_2.a_2.ON_PAUSE)
                }
                // ON_STOP needs both c equal to 0 and e already true. If e is false and d is not
                // 0, this run dispatches nothing.
                if (owner.c == 0 && owner.e) {
                    owner.h.f(i_2.a_2.ON_STOP)
                    owner.f = true
                }
            }
            4 -> {
                val holder = target as StateHolder
                // Clearing scheduled and calling notifyChanged both happen while holder.lock is
                // held. Another thread that synchronizes on the same lock therefore sees scheduled
                // cleared only after the notification call has returned.
                synchronized(holder.lock) {
                    holder.scheduled = false
                    holder.listener.notifyChanged()
                }
            }
            5 -> throw NullPointerException()
            6 -> throw NullPointerException()
            7 -> c_2.c(target as c_2?)
            8 -> (target as MediaCodec).start()
            9 -> {
                val adapter = target as DtFullscreenAd
                // When tryLoadImpression() returns true, the ad is reported as failed with code 0
                // even though it loaded.
                if (adapter.tryLoadImpression()) {
                    adapter.onAdFailedToLoad("Loaded but Impression Data is null", 0)
                }
            }
            10 -> {
                val internalMediationAgent = (target as HiddenContent).agent
                // Both listeners are set to null before safeDisposeAd is called. With this order,
                // no load or content listener is registered on the agent while disposal runs.
                internalMediationAgent.loadListener = null
                internalMediationAgent.contentListener = null
                internalMediationAgent.safeDisposeAd()
            }
            11 -> (target as NativeViewContainer).setSelected(true)
            12 -> Logger.a(target as Context)
            13 -> TapjoyAdapter.e_2.a(target as TapjoyAdapter.e_2?)
            14 -> {
                val wrapper = target as AppLovinBannerAd
                val adView = wrapper.appLovinAdView
                // A null AppLovin view completes fetchFuture at once with a CONFIGURATION_ERROR
                // failure. Otherwise, one AppLovinBannerListener is registered for load, click and
                // display events before loadNextAd, so it is in place when the request starts.
                if (adView == null) {
                    wrapper.fetchFuture.set(DisplayableFetchResult(FetchFailure(RequestFailure.CONFIGURATION_ERROR,
                            "No banner ad")))
                } else {
                    val listener = AppLovinBannerListener(wrapper)
                    adView.setAdLoadListener(listener)
                    adView.setAdClickListener(listener)
                    adView.setAdDisplayListener(listener)
                    adView.loadNextAd()
                }
            }
            15 -> {
                val agent = target as MarketplaceCachedBannerAd
                val activity = agent.activityProvider.foregroundActivity
                val display = agent.display
                // With no foreground activity, an INTERNAL_ERROR result is sent on the display
                // stream and no container is built.
                if (activity == null) {
                    display.displayEventStream.sendEvent(DisplayResult(
                        DisplayResult.Error(DisplayResult.ErrorType.INTERNAL_ERROR,
                            "There's no foreground activity to show the banner", RequestFailure.UNKNOWN)))
                } else {
                    val container = CenteredFrameLayout(activity)
                    // The container gets the same string as both its content description and its
                    // tag.
                    container.contentDescription = "FmpNetwork_Banner"
                    container.tag = "FmpNetwork_Banner"

                    val marketplaceCache = agent.bannerAd
                    val adView = BannerWrapperAdapter(marketplaceCache, container)
                    // The BannerWrapperAdapter is created and sent as the display result even when
                    // bannerAd is null. Attach is called with a TwoSourceCallback only when
                    // bannerAd is not null.
                    if (marketplaceCache != null) {
                        marketplaceCache.attach(container, TwoSourceCallback(agent, adView))
                    }
                    display.displayEventStream.sendEvent(DisplayResult(adView))
                }
            }
            16 -> PendingAdTask.runTask(target as PendingAdTask?)
            17 -> {
                val wrapper = target as InMobiCachedRewardedAd
                val ad = wrapper.inMobiInterstitial
                // Show runs only when the interstitial is not null. A null interstitial instead
                // logs an error prefixed with wrapper.logTag, and nothing else happens.
                ad?.show()
                if (ad == null) {
                    Logger.error(wrapper.logTag + " - Rewarded ad was not loaded")
                }
            }
            18 -> (target as EventReporter).report()
            19 -> a_2.f.b(target as a_2?)
            20 -> d8_2.a(target as d8_2?)
            21 -> g1_2.a(target as g1_2?)
            22 -> j1_2.g(target as j1_2?)
            23 -> k0_2.c.a(target as k0_2?)
            24 -> n5_2.e(target as n5_2?)
            25 -> p5_2.a(target as p5_2?)
            26 -> r1_2.a(target as r1_2?)
            // This branch casts target to gc_2, not to v6_2, before calling v6_2.a.
            27 -> v6_2.a(target as gc_2?)
            28 -> w9_2.a(target as w9_2?)
            else -> y7_2.D(target as y7_2?)
        }
    }
}
