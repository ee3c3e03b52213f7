/*
 * Forwards calls from many unrelated callback interfaces to the object held in target, using the
 * integer kind to pick the branch. Each override casts target, and sometimes its arguments, to the
 * type that branch expects, so a relay built with a mismatched target or kind fails with
 * ClassCastException only when that callback fires. The overrides with several branches (the
 * two-argument onComplete, applyGamma, invoke, a() and a(result, item)) switch on kind, and their
 * else branch takes every value not listed; the other overrides ignore kind. The relay keeps no
 * state beyond these two fields, so one instance can be handed to any of the interfaces it
 * implements.
 */
package app.mediation

import android.app.Activity
import android.graphics.ColorSpace
import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import android.util.Size
import android.view.View
import android.view.ViewGroup
import com.velvovik.internal.integration.IntegrationPageActivity
import com.fyber.fairbid.ads.Interstitial
import com.fyber.fairbid.ads.LossNotificationReason
import com.fyber.fairbid.ads.banner.internal.BannerView
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.NetworkAdapter
import com.fyber.fairbid.sdk.placements.Placement
import com.fyber.fairbid.sdk.placements.WaterfallAuditResult
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.my.target.ads.BaseInterstitialAd
import com.my.target.b6
import com.my.target.d2_2
import com.my.target.e6
import com.my.target.h6_2
import com.my.target.p3_2
import com.my.target.nativeads.NativeAd
import com.my.target.nativeads.NativeBannerAd
import com.yandex.mobile.ads.common.InitializationListener
import d7.PlaybackInfo as PlaybackSnapshot
import media.Player as PlayerEvents
import media.PlayerImpl
import app.color.GammaCurve
import app.color.FyberDebugDispatcher as LazyMessage
import app.color.RgbColorSpace
import ads.mediation.AuctionType
import ads.mediation.AdEventReporter
import ads.mediation.PlacementObservable as ObservableAdState
import ads.mediation.PlacementRequestFactory
import ads.mediation.StreamUtils
import ads.mediation.TreeFormatter
import ads.ValueConsumer
import common.CompletionHandler
import util.Util as MediaUtil
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import androidx.core.view.WindowInsetsCompat as ViewInsets
import com.applovin.exoplayer2.e.a_2 as SampleSeeker
import extractor.StreamInfo
import lists.ListSource
import androidx.activity.b0_2
import kotlin.math.roundToInt

/**
 * target is the receiver that every override casts, and kind selects the branch in the
 * multi-branch overrides, so each kind value must be paired with a target of the type its branch
 * casts to.
 */
class CallbackRelay(@JvmField val target: Any, @JvmField val kind: Int) :
    GammaCurve,
    InitializationListener,
    com.applovin.exoplayer2.l.p_2.a_2<Any?>,
    com.applovin.exoplayer2.c.i_2.a_2<com.applovin.exoplayer2.c.i_2>,
    InsetsListener,
    ValueConsumer,
    SettableFuture.Listener<Any?>,
    Logger.a_2,
    CompletionHandler.CompletionCallback,
    SampleSeeker.d_2,
    com.my.target.l_2.b_2,
    d2_2.a_2,
    com.my.target.s_2.a_2,
    com.my.target.q0_2.a_2,
    OnCompleteListener<Any?>,
    ListSource.Provider {

    /**
     * Passes the finished task and the target callback together to a static helper; kind is not
     * consulted.
     */
    override fun onComplete(task: Task<Any?>) {
        val callback = target as com.my.tracker.obfuscated.o_2.c_2
        com.my.tracker.obfuscated.o_2.b_2.b(callback, task)
    }

    override fun accept(input: Any?) {
        // The input must be a boxed Int, so a null or non-Int value throws at the cast below.
        val older = target as LossNotificationReason
        Interstitial.a(older, input as Int)
    }

    /**
     * Receives a future's result or failure. Kind 7 goes to the banner helper and kind 9 to the
     * adapter helper, kind 10 reports request analytics, and any other kind treats target as
     * observable ad state and result as a display result.
     */
    override fun onComplete(result: Any?, throwable: Throwable?) {
        when (kind) {
            7 -> {
                val owner = target as BannerView
                BannerView.b(owner, result as Void?, throwable)
            }
            10 -> {
                val reporter = target as PlacementRequestFactory
                val placementHolder = result as AuctionType?
                if (placementHolder != null) {
                    val loggingService = placementHolder.hasFill
                    val reporterScope = reporter.analyticsReporter
                    if (loggingService) {
                        val currentTimeMillis = System.currentTimeMillis()
                        // Latency is the time in milliseconds since the mediation request started:
                        // a request started at 1000 and completing at 1450 records 450.
                        val callTarget = currentTimeMillis - placementHolder.mediationRequest.timeStartedAt
                        val singleAdInfo = reporterScope.withAutoRequestingInfo(reporterScope.eventFactory.createEvent(43), placementHolder.adType, placementHolder.placementId)
                        with(reporterScope) { singleAdInfo.applyShowResult(placementHolder) }
                        singleAdInfo.adHeaders = AdEventReporter.toAdHeaders(placementHolder.winnerInfo)
                        singleAdInfo.timestamp = reporterScope.timestampSource.create()
                        singleAdInfo.params["latency"] = callTarget
                        // tta comes from the ad unit format and defaults to 60 when the key is
                        // absent; it goes through Number so any numeric type is truncated to Int.
                        singleAdInfo.params["tta"] = (placementHolder.adUnit.format.get("tta", 60) as Number).toInt()
                        if (placementHolder.adType != Constants.AdType.BANNER) {
                            // remove both reads and clears the stored close time, so a later
                            // report for the same placement gets null. A close at 5000 reported at
                            // 7000 gives 2000. Banners skip this map and never set the key.
                            val timePushed = reporterScope.fullscreenCloseTracker.closeTimestamps.remove(placementHolder.placementId) as Long?
                            // -123 marks a placement whose ad is still showing
                            singleAdInfo.params["time_since_ad_closed"] = if (timePushed == null) {
                                null
                            } else {
                                if (timePushed == -123L) {
                                    0L
                                } else {
                                    currentTimeMillis - timePushed
                                }
                            }
                        }
                        singleAdInfo.params["fast_first_request"] = placementHolder.mediationRequest.isFastFirstRequest
                        // In the fill branch the fallback fields and ecpm are written only when
                        // fallbackInfo is non-null; there is no switch to nextState here.
                        val auctionRequest = placementHolder.fallbackInfo()
                        if (auctionRequest != null) {
                            singleAdInfo.params["ecpm"] = AdEventReporter.validPricing(placementHolder.networkResult)
                            singleAdInfo.params["fallback"] = auctionRequest.isFallback
                            singleAdInfo.params["fallback_name"] = auctionRequest.name
                            val stack = auctionRequest.reason
                            // A reason of 0 is recorded as null, and any nonzero reason is
                            // converted by b0_2.e.
                            singleAdInfo.params["fallback_reason"] = if (stack != 0) b0_2.e(stack) else null
                        }
                        StreamUtils.dispatchAd(reporterScope.eventSender, singleAdInfo, singleAdInfo, false)
                    } else {
                        // The no-fill branch repeats the fill branch but uses a different event
                        // code and sets neither adHeaders nor ecpm.
                        val currentTimeMillis = System.currentTimeMillis()
                        val callTarget = currentTimeMillis - placementHolder.mediationRequest.timeStartedAt
                        val singleAdInfo = reporterScope.withAutoRequestingInfo(reporterScope.eventFactory.createEvent(44), placementHolder.adType, placementHolder.placementId)
                        with(reporterScope) { singleAdInfo.applyShowResult(placementHolder) }
                        singleAdInfo.timestamp = reporterScope.timestampSource.create()
                        singleAdInfo.params["latency"] = callTarget
                        singleAdInfo.params["tta"] = (placementHolder.adUnit.format.get("tta", 60) as Number).toInt()
                        if (placementHolder.adType != Constants.AdType.BANNER) {
                            val timePushed = reporterScope.fullscreenCloseTracker.closeTimestamps.remove(placementHolder.placementId) as Long?
                            singleAdInfo.params["time_since_ad_closed"] = if (timePushed == null) {
                                null
                            } else {
                                if (timePushed == -123L) {
                                    0L
                                } else {
                                    currentTimeMillis - timePushed
                                }
                            }
                        }
                        singleAdInfo.params["fast_first_request"] = placementHolder.mediationRequest.isFastFirstRequest
                        var auctionRequest = placementHolder.fallbackInfo()
                        // When no fallback info exists, nextState stands in; if both are null,
                        // fallback is written as false and the name and reason as null.
                        if (auctionRequest == null) {
                            auctionRequest = placementHolder.nextState
                        }
                        singleAdInfo.params["fallback"] = auctionRequest?.isFallback ?: false
                        singleAdInfo.params["fallback_name"] = auctionRequest?.name
                        val stack = auctionRequest?.reason
                        singleAdInfo.params["fallback_reason"] = if (stack != null && stack != 0) b0_2.e(stack) else null
                        StreamUtils.dispatchAd(reporterScope.eventSender, singleAdInfo, singleAdInfo, false)
                    }

                    // The debug message is wrapped so it is only built if the logger uses it; this
                    // runs after either branch.
                    Logger.debug(LazyMessage(placementHolder, 11))
                }
            }
            9 -> {
                val owner = target as NetworkAdapter
                NetworkAdapter.l(owner, result as Boolean?, throwable)
            }
            else -> {
                val listener = target as ObservableAdState
                val data = result as DisplayResult?
                if (data != null) {
                    if (!data.isSuccess) {
                        val errorResult = data.error
                        if (errorResult != null) {
                            listener.postFetchError(errorResult.message)
                        } else {
                            listener.postFetchError("Unknown error")
                        }
                    }
                } else {
                    // A null result means the future failed, so readiness is refreshed and
                    // observers are notified before the throwable's message, or "Unknown error",
                    // is posted.
                    listener.refreshReadiness()
                    listener.notifyObservers()
                    if (throwable != null) {
                        listener.postFetchError(throwable.message)
                    } else {
                        listener.postFetchError("Unknown error")
                    }
                }
            }
        }
    }

    /**
     * Kind 0 delegates to the platform's RGB transfer function and needs target to be a
     * ColorSpace.Rgb. Every other kind clamps x into the space's range first, so with min 0 and
     * max 1 an input of 1.3 reaches the base curve as 1.0.
     */
    override fun applyGamma(x: Double): Double {
        when (kind) {
            0 -> {
                val owner = target as ColorSpace
                return (owner as ColorSpace.Rgb).eotf.applyAsDouble(x)
            }
            else -> {
                val data = target as RgbColorSpace
                val input = x.coerceIn(data.min.toDouble(), data.max.toDouble())
                return data.baseCurve.applyGamma(input)
            }
        }
    }

    /**
     * Kind 3 forwards to a static helper, kind 13 pushes the snapshot's loading flag, and any
     * other kind pushes the owning player's current media metadata to the listener.
     */
    override fun invoke(input: Any?) {
        when (kind) {
            3 -> {
                val listener = target as com.applovin.exoplayer2.a.b_2.a_2
                com.applovin.exoplayer2.a.a_2.h(listener, input as com.applovin.exoplayer2.a.b_2?)
            }
            13 -> {
                val owner = target as PlaybackSnapshot
                val expected = input as PlayerEvents.Listener
                // The same flag goes to both loading callbacks, so a listener that implements only
                // one of them is still notified.
                expected.onLoadingChanged(owner.isLoading)
                expected.onIsLoadingChanged(owner.isLoading)
            }
            else -> {
                val owner = target as PlayerImpl.InternalListener
                val listener = input as PlayerEvents.Listener
                listener.onMediaMetadataChanged(owner.`this$0`.mediaMetadata)
            }
        }
    }

    override fun a() {
        when (kind) {
            18 -> {
                val listener = target as h6_2
                listener.b()
            }
            else -> {
                val owner = target as com.my.target.r0_2
                owner.a()
            }
        }
    }

    /**
     * Returns the target itself rather than a copy, so later changes to that list show through.
     */
    override fun getList(): List<*> = target as List<*>

    override fun onInitializationCompleted() {
        val listener = target as InitializationCompleteCallback
        // Completion is always reported as success; this path has no failure case.
        listener.onInitializationSucceeded()
    }

    override fun a(flag: Boolean) {
        val listener = target as e6
        e6.c(listener, flag)
    }

    override fun a(result: com.my.target.o_2?, item: String?) {
        when (kind) {
            16 -> {
                val owner = target as BaseInterstitialAd
                owner.handleResult(result as p3_2?, item)
            }
            19 -> {
                val owner = target as NativeAd
                NativeAd.a(owner, result as b6?, item)
            }
            else -> {
                val listener = target as NativeBannerAd
                NativeBannerAd.a(listener, result as b6?, item)
            }
        }
    }

    /**
     * Sizes a view to the usable window width and pads it by the system insets.
     */
    override fun onApplyWindowInsets(v: View, m: ViewInsets): ViewInsets {
        val owner: Activity = target as IntegrationPageActivity
        // system bars and display cutout
        val insets = m.getInsets(135)

        val displayMetrics = v.context.resources.displayMetrics
        // API 30 and above read the current window bounds, while older versions fall back to the
        // default display's metrics.
        val screenSize = if (Build.VERSION.SDK_INT >= 30) {
            val bounds: Rect = owner.windowManager.currentWindowMetrics.bounds
            Size(bounds.width(), bounds.height())
        } else {
            val metrics = DisplayMetrics()
            owner.windowManager.defaultDisplay.getMetrics(metrics)
            Size(metrics.widthPixels, metrics.heightPixels)
        }

        val availiableWidth = screenSize.width - insets.left - insets.right
        // Pixels become dp here: 1080 px with no side insets at density 2.75 gives 392.7, rounded
        // to 393, which is below 600 and counts as narrow.
        val windowWidthDp = (availiableWidth / displayMetrics.density).roundToInt()
        val isWindowMObile = windowWidthDp < 600

        // Wide windows get a fixed 500dp column, narrow ones fill the width
        val currentParams = v.layoutParams
        // layoutParams is reassigned only when the width mode has to change, so repeated inset
        // passes with the same width class leave it alone.
        if (currentParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            if (!isWindowMObile) {
                // Adding 0.5 before truncating rounds to the nearest pixel: at density 2.0 this
                // gives 1000.5, which becomes 1000 px.
                currentParams.width = (displayMetrics.density * 500f + 0.5f).toInt()
                v.layoutParams = currentParams
            }
        } else {
            if (isWindowMObile) {
                currentParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                v.layoutParams = currentParams
            }
        }

        // Apply insets as padding to the main container to avoid cropping.
        v.setPadding(insets.left, insets.top, insets.right, insets.bottom)
        // Returning CONSUMED stops these insets from reaching child views, since the padding
        // already accounts for them.
        return ViewInsets.CONSUMED
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        val owner = target as StreamInfo
        // Converts microseconds to a sample index by multiplying before dividing, which keeps
        // precision: at 44100 Hz, 2,000,000 µs gives 88200. The result is clamped to the range
        // from 0 to the last sample.
        return MediaUtil.clamp((timeUs * owner.sampleRate) / 1000000L, 0L, owner.totalSamples - 1L)
    }

    override fun releaseOutputBuffer(videoTexture: com.applovin.exoplayer2.c.i_2) {
        val listener = target as com.applovin.exoplayer2.i.c_2
        // The buffer must be the narrower type that the helper expects, or the cast throws.
        com.applovin.exoplayer2.i.c_2.a(listener, videoTexture as com.applovin.exoplayer2.i.k_2)
    }

    /**
     * Builds a boxed text report of a waterfall audit: a header line with the placement's name, id
     * and ad type, then a request tree joined to a "Waterfall results" tree.
     */
    override fun a_7(): String {
        val data = target as WaterfallAuditResult
        val placementName: Placement = data.a
        val headerText = """Requested placement - ${placementName.name} (id: ${placementName.id}) with ad type - ${placementName.adType}"""
        val networkNodes = data.g.takeIf { it.isNotEmpty() }?.map {
            TreeFormatter.networkNode(it)
        } ?: emptyList()
        val listNode = TreeFormatter.TreeNode(
            "None",
            emptyList()
        )
        // trimMargin strips leading whitespace and the first pipe from every line that begins with
        // them, so the two connector lines link the request tree to the results tree. Rendered
        // lines that start with a pipe are trimmed the same way.
        val formatterText = (
            TreeFormatter.requestNode(data.c).render() + "\n" +
                    "            |\n" +
                    "            |" + if (networkNodes.isNotEmpty()) TreeFormatter.TreeNode(
                "Waterfall results",
                networkNodes
            ).render() else TreeFormatter.TreeNode(
                "Waterfall results",
                listOf(listNode)
            ).render()
        ).trimMargin()
        // The two leading newlines separate the box from any text that comes before it.
        return "\n\n" + TreeFormatter.buildBox(headerText, formatterText)
    }
}
