/*
 * Adapts one target object to many unrelated callback interfaces by casting `target` to the type
 * each callback needs and forwarding the call, mostly to a static helper or a method on that
 * target. The `kind` chosen at construction picks the branch in methods shared by several
 * interfaces, such as `invoke`, `onComplete` and the two-argument `a`. `target` and `kind` are
 * fixed for the object's life, so the creator must pair them correctly: a target of the wrong type
 * throws ClassCastException only when the callback fires. Two branches do real work: handling a
 * banner display result and turning download progress into a percentage.
 */
package app.color

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import com.fyber.fairbid.ads.banner.internal.BannerView
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.my.target.b0_2
import com.my.target.c4_2
import com.my.target.d2_2
import com.my.target.e5_2
import com.my.target.i6
import com.my.target.l6
import com.my.target.nativeads.NativeAppwallAd
import com.my.target.o6
import com.my.target.v0_2
import com.my.target.w8_2
import com.my.target.z8_2
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface
import com.yandex.mobile.ads.impl.fz0
import download.DownloadWorker
import download.ProgressiveDownload
import events.ListenerList
import expressions.EvaluationException
import expressions.VariableProvider
import loading.LoadHooks
import player.PlayerEngine
import player.PlayerSession
import selection.SelectionHooks
import variables.VariableRegistry
import views.ViewHooks
import webbridge.BridgeMessage
import webbridge.InvocationRouter
import webresult.ResultCallback
import kotlin.math.pow

class ActionDispatcher(val target: Any, val kind: Int) : DoubleTransform, com.applovin.exoplayer2.l.p_2.a_2<Any?>,
    com.applovin.exoplayer2.e.a_2.d_2, SettableFuture.Listener<Any?>,
    ListenerList.Event, SelectionHooks.Hook, LoadHooks.Hook, b0_2.e_2.a_2, com.my.target.d_2.a_2,
    v0_2.a_2, i6.c_2, d2_2.a_2, com.my.target.l_2.b_2, InvocationRouter.Handler,
    VariableProvider, ViewHooks.Hook, fz0.b_2 {

    override fun a() {
        b0_2.g(target as b0_2)
    }

    /**
     * Passes all five arguments through unchanged to the bridge interface held as `target`.
     */
    override fun handleInvocation(
        webView: WebView,
        adOptions: BridgeMessage,
        uri: Uri,
        userGesture: Boolean,
        resultCallback: ResultCallback
    ) {
        (target as WebViewBridgeInterface).onHandleInvocation(
            webView,
            adOptions,
            uri,
            userGesture,
            resultCallback
        )
    }

    override fun d() {
        (target as e5_2.e_2).a()
    }

    // Parametric transfer curve: power segment at or above the threshold, linear below it.
    override fun transform(x: Double): Double {
        val t = target as TransferCoefficients
        // Worked example with threshold 0.5, scale 2, offset 1, gamma 2 and linearSlope 0.25: x =
        // 1 gives (1·2 + 1)² = 9, and x = 0.2 gives 0.2·0.25 = 0.05.
        return if (x >= t.threshold) {
            (x * t.scale + t.offset).pow(t.gamma)
        } else {
            x * t.linearSlope
        }
    }

    override fun get(name: String): Any {
        val registry = target as VariableRegistry
        // Throws both when the name is unknown and when the variable's value is null, whereas the
        // provider in FyberDebugDispatcher returns null in those cases.
        return registry.findVariable(name)?.getValue() ?: throw EvaluationException("Unknown variable $name")
    }

    override fun invoke(listener: Any?) {
        // Kind 1 forwards to a static helper; every other kind reads the engine's
        // `availableCommands` at the moment of the call and hands them to the session listener.
        when (kind) {
            1 -> com.applovin.exoplayer2.a.a_2.c0(
                target as com.applovin.exoplayer2.a.b_2.a_2,
                listener as com.applovin.exoplayer2.a.b_2
            )
            else -> {
                val engine = target as PlayerEngine
                (listener as PlayerSession.Listener).onAvailableCommandsChanged(engine.availableCommands)
            }
        }
    }

    override fun onComplete(result: Any?, throwable: Throwable?) {
        // Kind 3 forwards to BannerView. Any other kind, including the kind 4 instance that
        // FyberDebugDispatcher attaches to a display-event future, handles the first display
        // result for a banner holder.
        when (kind) {
            3 -> BannerView.a(target as BannerView, result as BannerView.a_2?, throwable)
            else -> run {
                val displayResult = result as DisplayResult?
                val tester = target as ads.mediation.BannerAdHolder
                val entry = tester.placementData
                if (displayResult != null) {
                    // Outcome codes posted: 2 on success, 3 on a failed display result, and 7 when
                    // no result arrived at all.
                    if (displayResult.isSuccess()) {
                        val bannerWrapper = displayResult.getBannerWrapper()
                        tester.bannerWrapper = bannerWrapper
                        // If `getBannerWrapper` returns null, the holder's wrapper becomes null
                        // and the attach call is skipped, but event 2 is still posted.
                        bannerWrapper?.onBannerAttachedToView()
                        ads.mediation.PlacementObservable.postDisplayEvent(2, entry)
                    } else {
                        tester.postFetchError(displayResult.getErrorMessage())
                        ads.mediation.PlacementObservable.postDisplayEvent(3, entry)
                    }
                } else {
                    // Requires throwable to be non-null whenever result is null; otherwise a
                    // NullPointerException is thrown before fetching is cleared.
                    tester.postFetchError(throwable!!.message)
                    ads.mediation.PlacementObservable.postDisplayEvent(7, entry)
                }
                // Every path ends here, so fetching is cleared after the event is reported.
                tester.fetching = false
                // Observers are notified only after `fetching` is cleared, so they read the final
                // flag value.
                tester.notifyObservers()
            }
        }
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        val sefi = target as com.applovin.exoplayer2.e.p_2
        return sefi.a(timeUs)
    }

    override fun a(context: Context) {
        c4_2.a(target as c4_2, context)
    }

    /**
     * Kind 11 expects the ad to be an `l6` and any other kind expects a `z8_2`; a mismatch throws
     * at the cast.
     */
    override fun a(ad: com.my.target.o_2, message: String) {
        when (kind) {
            11 -> NativeAppwallAd.a(target as NativeAppwallAd, ad as l6, message)
            else -> w8_2.a(target as w8_2, ad as z8_2, message)
        }
    }

    override fun a(download: fz0, state: Int) {
        com.yandex.mobile.ads.exo.offline.c_2.b(target as com.yandex.mobile.ads.exo.offline.c_2, download, state)
    }

    override fun a(active: Boolean) {
        o6.a(target as o6, active)
    }

    /**
     * Does nothing when the download has no progress listener, and the listener must be a
     * `ProgressRelay` or the cast throws.
     */
    override fun onProgress(totalDownloadedTime: Long, totalDownloadedRange: Long, bandwidthTimeMs: Long) {
        (target as ProgressiveDownload).progressListener?.let { listener ->
            val total = if (totalDownloadedTime != -1L && totalDownloadedTime != 0L) {
                totalDownloadedRange * 100f / totalDownloadedTime
            } else {
                -1f
            }
            (listener as DownloadWorker.ProgressRelay).onProgress(totalDownloadedTime, totalDownloadedRange, total)
        }
    }
}
