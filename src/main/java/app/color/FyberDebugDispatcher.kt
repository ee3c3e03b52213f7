/*
 * Adapts one target object to many callback interfaces, casting `target` to the type each callback
 * expects and using `kind` to choose among branches where one method serves several interfaces.
 * Most methods only forward. Three do their own work: building a boxed text report of a placement
 * request, bridging an input-method content commit into the view receive-content API, and handling
 * fetch results. In the banner fetch path, a kind 12 instance handles the fetch result. On success
 * it chains a kind 4 ActionDispatcher onto the first display event, so clearing the holder's
 * `fetching` flag spans two dispatchers in that order. The target/kind pairing must match, or the
 * first callback fails at a cast.
 */
package app.color

import ads.ValueConsumer
import ads.mediation.ExchangeAuctionResponse
import ads.mediation.ExchangeFallback
import ads.mediation.ExchangeFallback2
import ads.mediation.MediationConfig3
import ads.mediation.PlacementRequestResult
import ads.mediation.TimedAdUnit
import ads.mediation.TreeFormatter
import ads.mediation.auctionConfig
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.Display
import android.view.View
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import callbacks.FallbackAvailableCallback
import com.chartboost.sdk.impl.v1_2
import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.ads.Rewarded
import com.fyber.fairbid.ads.ShowOptions
import com.fyber.fairbid.ads.banner.internal.BannerView
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.common.lifecycle.FetchResult
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.NetworkResult
import com.fyber.fairbid.sdk.mediation.data.AdapterStatusRepository
import com.fyber.fairbid.sdk.session.UserSessionTracker
import com.fyber.fairbid.sdk.testsuite.bus.EventBus
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.tasks.OnSuccessListener
import com.my.target.g5_2
import com.my.target.instreamads.InstreamAudioAd
import com.my.target.l2_2
import com.my.target.r2_2
import com.my.target.z6_2
import com.yandex.mobile.ads.common.InitializationListener
import events.ListenerList
import expressions.VariableProvider
import player.DeviceSpec
import player.PlayerHooks
import player.PlayerSession
import variables.VariableRegistry
import views.ViewStateHooks
import kotlin.math.pow

class FyberDebugDispatcher(val target: Any, val kind: Int) :
    DoubleTransform,
    InputConnectionCompat.OnCommitContentListener,
    InitializationListener,
    com.applovin.exoplayer2.l.p_2.a_2<Any?>,
    com.applovin.exoplayer2.m.m_2.b_2.a_2,
    OnSuccessListener<Any?>,
    SettableFuture.Listener<Any?>,
    Logger.a_2,
    PlayerHooks.Hook,
    ListenerList.Event,
    ValueConsumer,
    g5_2.b_2.a_2,
    com.my.target.l_2.b_2,
    z6_2.a_2,
    VariableProvider,
    ViewStateHooks.Hook {

    /**
     * Assembles a multi-line debug report for one placement request: a header naming the
     * placement, the request tree, the fallback mode, total time, the winner or "No fill for this
     * request", the detailed timings and the marketplace URL section.
     */
    override fun a_7(): String {
        val snapshot = target as PlacementRequestResult
        val p = snapshot.placement
        val h = "Requested placement - ${p.getName()} (id: ${p.getId()}) with ad type - ${p.getAdType()}"
        val w = snapshot.winner
        val d = if (w != null) {
            val wr = TreeFormatter.networkNode(w)
            // A missing request winner still produces a "Source - null" child, because the name is
            // read through a safe call.
            val wf = snapshot.requestWinner
            TreeFormatter.TreeNode(
                "Winner",
                listOf(wr, TreeFormatter.TreeNode(
                    "Source - ${wf?.name}",
                    emptyList()
                ))
            ).render()
        } else "No fill for this request"
        val req = snapshot.mediationRequest
        val u = snapshot.adUnit
        val us = StringBuilder("Fyber Marketplace URL:\n\t").apply {
            // Prints "No URL found" when the ad unit is the EMPTY sentinel; otherwise it appends
            // the unit's auction config.
            if (u != MediationConfig3.EMPTY) append(
                u.auctionConfig
            ) else append(
                "No URL found"
            )
        }.toString()
        val wf = snapshot.waterfallAuditResult?.let { TreeFormatter.timeRangeNode(it.e, it.f, "Waterfall times") }
        val ar = snapshot.fetchedEntry?.let {
            TreeFormatter.timeRangeNode(it.startTime, it.expiryTime, "Auction request times")
        }
        val fr = snapshot.auditEntry?.getAuctionResponse()?.let {
            TreeFormatter.timeRangeNode(it.startTime, it.expiryTime, "Fallback auction request times")
        }
        val m = TreeFormatter.TreeNode(
            "Fallback mode",
            listOf(TreeFormatter.TreeNode(snapshot.adUnit.defaultMode.name, emptyList()))
        )
        // Each of the three timing nodes is null when its source is absent, and listOfNotNull
        // drops it, so this node has zero to three children.
        val det = TreeFormatter.TreeNode("Detailed timings", listOfNotNull(wf, ar, fr))
        val total = TreeFormatter.timeRangeNode(snapshot.loadStartMillis, snapshot.loadEndMillis, "Total Request time")
        // Each line that starts with whitespace and '|' loses that prefix through trimMargin,
        // which aligns the sections before they are boxed under header `h`. The report starts with
        // two blank lines.
        return "\n\n" + TreeFormatter.buildBox(
            h, (TreeFormatter.requestNode(req).render() + "\n" +
                    "            |${m.render()}\n" +
                    "            |${total.render()}\n" +
                    "            |$d\n" +
                    "            |\n" +
                    "            |${det.render()}\n" +
                    "            |\n" +
                    "            |$us").trimMargin()
        )
    }

    override fun accept(value: Any?) {
        // A null or non-Int value throws at the cast before anything is forwarded.
        Rewarded.a(target as ShowOptions, value as Int)
    }

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        val v = target as View
        var extras = opts
        // Below API 25, no permission is requested and `opts` is passed on as it was received.
        if (Build.VERSION.SDK_INT >= 25) {
            // Bit 0x01 asks for read permission on the content URI. Without it, no permission
            // request is made and no content-info extra is added.
            if ((flags and 0x01) != 0) {
                try {
                    inputContentInfo.requestPermission()
                } catch (e: Exception) {
                    Log.w(
                        "InputConnectionCompat",
                        "Can't insert content from IME; requestPermission() failed",
                        e
                    )
                    // Returning false tells the input method that the commit was not handled.
                    return false
                }
                val infoObtained = inputContentInfo.unwrap() as Parcelable?
                extras = if (opts == null) {
                    Bundle()
                } else {
                    Bundle(opts)
                }
                extras.putParcelable(
                    "androidx.core.view.extra.INPUT_CONTENT_INFO",
                    infoObtained
                )
            }
        }
        val c = ClipData(inputContentInfo.getDescription(), ClipData.Item(inputContentInfo.getContentUri()))
        // The builder takes the API 31 form or the compat form itself.
        val cb = ContentInfoCompat.Builder(c, 2)
        cb.setLinkUri(inputContentInfo.getLinkUri())
        cb.setExtras(extras)
        // performReceiveContent returns whatever the view did not consume, so true means all of
        // the content was accepted.
        return ViewCompat.performReceiveContent(v, cb.build()) == null
    }

    // Inverse of the parametric transfer curve.
    override fun transform(x: Double): Double {
        val t = target as TransferCoefficients
        // The branch point is the forward curve's linear output at the threshold. With threshold
        // 0.5, linearSlope 0.25, scale 2, offset 1, gamma 2 and both added offsets 0, x = 9 gives
        // (√9 − 1)/2 = 1, and x = 0.05 gives 0.2, undoing the forward example.
        return if (x >= t.threshold * t.linearSlope) {
            ((x - t.powerOffset).pow(1.0 / t.gamma) - t.offset) / t.scale
        } else {
            (x - t.linearOffset) / t.linearSlope
        }
    }

    override fun get(name: String): Any? {
        val registry = target as VariableRegistry
        // Unknown names and null values both come back as null, unlike ActionDispatcher, which
        // throws.
        return registry.findVariable(name)?.getValue()
    }

    override fun invoke(listener: Any?) {
        // Kind 3 forwards to a static helper; any other kind passes the DeviceSpec target straight
        // to the session listener.
        when (kind) {
            3 -> com.applovin.exoplayer2.a.a_2.q(
                target as com.applovin.exoplayer2.a.b_2.a_2,
                listener as com.applovin.exoplayer2.a.b_2
            )
            else -> {
                val dm = target as DeviceSpec
                (listener as PlayerSession.Listener).onDeviceInfoChanged(dm)
            }
        }
    }

    override fun onComplete(result: Any?, throwable: Throwable?) {
        // Kinds 7, 8 and 9 forward to static helpers, 10 handles an exchange fallback response, 12
        // handles a banner fetch result, and any other kind turns a network result into a fetch
        // result on a future.
        when (kind) {
            7 -> BannerView.b(target as BannerView, result as Void?, throwable)
            8 -> AdapterStatusRepository.a(target as AdapterStatusRepository, result as List<*>?, throwable)
            9 -> UserSessionTracker.b(target as UserSessionTracker, result as Boolean?, throwable)
            10 -> {
                val fallback = target as ExchangeFallback
                // A null result or any type other than ExchangeAuctionResponse ends in NOT_LOADED.
                val response = result as TimedAdUnit?
                val outcome = when (response) {
                    is ExchangeAuctionResponse -> {
                        // When the expiration manager returns no entry, no expiry listener is
                        // registered, but the state still becomes FILL.
                        fallback.expirationManager.getOrCreate(response.auctionData)?.whenExpired(ExchangeFallback.ExpiryListener(fallback))
                        ExchangeFallback2.AdLoadState.FILL
                    }
                    else -> {
                        Logger.debug("This was not a DTX response, something is 🐡")
                        ExchangeFallback2.AdLoadState.NOT_LOADED
                    }
                }
                fallback.updateState(outcome)
            }
            12 -> {
                val tester = target as ads.mediation.BannerAdHolder
                val fetchResult = result as FetchResult?
                if (fetchResult != null) {
                    val entry = tester.placementData
                    if (fetchResult.isSuccess()) {
                        // On success, `fetching` deliberately stays true here.
                        val ad = tester.adapter.show(entry)
                        // fetching stays true on success. ActionDispatcher with kind 4 clears it
                        // once the first display event resolves.
                        ad.displayEventStream.getFirstEventFuture()
                            .addListener(ActionDispatcher(tester, 4) as SettableFuture.Listener<com.fyber.fairbid.common.lifecycle.DisplayResult>, ads.mediation.PlacementObservable.LOG)
                    } else {
                        // Unlike the display path in ActionDispatcher, this clears the flag and
                        // notifies observers before the failure is reported.
                        tester.fetching = false
                        tester.notifyObservers()
                        val failure = fetchResult.getFetchFailure()
                        if (failure != null) {
                            // No-fill is not posted as a fetch failure; instead message 10
                            // carrying the placement id goes to the main-thread event bus.
                            if (failure.getErrorType() == RequestFailure.NO_FILL) {
                                val eventBusMainThread = EventBus.eventBusMainThread
                                val m = eventBusMainThread.obtainMessage(10)
                                m.obj = entry.id
                                eventBusMainThread.sendMessage(m)
                            } else {
                                tester.postFetchFailure(failure)
                            }
                        } else {
                            tester.postFetchFailure(FetchFailure.UNKNOWN)
                        }
                    }
                } else if (throwable != null) {
                    tester.fetching = false
                    tester.notifyObservers()
                    tester.postFetchFailure(FetchFailure.UNKNOWN)
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val f = target as SettableFuture<FetchResult>
                val nr = result as NetworkResult?
                if (throwable != null) {
                    val msg = throwable.message
                    // The match is case-sensitive, so only "No fill" turns an error into a NO_FILL
                    // result stamped with the current time. Any other error fails the future.
                    if (msg != null && msg.contains("No fill", false)) {
                        (com.fyber.fairbid.internal.e_2.b.p_3.value as FetchResult.a_2).clock
                        f.set(FetchResult(System.currentTimeMillis(), FetchFailure.NO_FILL))
                    } else {
                        f.setException(throwable)
                    }
                } else if (nr != null) {
                    // When the network model's `b()` returns true, the network's own fetch result
                    // is used; otherwise the future gets NO_FILL. If both result and throwable are
                    // null, the future is never completed here.
                    if (nr.getNetworkModel().b()) f.set(nr.getFetchResult())
                    else {
                        (com.fyber.fairbid.internal.e_2.b.p_3.value as FetchResult.a_2).clock
                        f.set(FetchResult(System.currentTimeMillis(), FetchFailure.NO_FILL))
                    }
                }
            }
        }
    }

    override fun onDefaultDisplayChanged(display: Display) {
        com.applovin.exoplayer2.m.m_2.a(target as com.applovin.exoplayer2.m.m_2, display)
    }

    override fun onInitializationCompleted() {
        (target as InitializationCompleteCallback).onInitializationSucceeded()
    }

    override fun onSuccess(value: Any?) {
        v1_2.a(target as FallbackAvailableCallback, value)
    }

    override fun a() {
        // Kind 17 forwards to `g5_2`; every other kind forwards to `l2_2`.
        when (kind) {
            17 -> g5_2.g(target as g5_2)
            else -> l2_2.a(target as l2_2)
        }
    }

    override fun a(ad: com.my.target.o_2, message: String) {
        // The ad must be an `r2_2`, or the cast throws before forwarding.
        InstreamAudioAd.a(target as InstreamAudioAd, ad as r2_2, message)
    }
}
