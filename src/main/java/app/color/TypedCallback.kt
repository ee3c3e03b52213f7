/*
 * Adapts one stored object, type, to many callback interfaces. Most methods cast type to the class
 * they expect and forward the call; where a method switches, type2 picks between two targets. A
 * type of the wrong class throws at the cast. Beyond forwarding, applyGamma evaluates a piecewise
 * curve, getSources builds an extractor list and onDisplayChanged writes frame timing into a
 * FrameReleaseHelper.
 */
package app.color

import android.net.Uri
import android.view.Display

import com.fyber.fairbid.ads.Interstitial
import com.fyber.fairbid.ads.LossNotificationReason
import com.fyber.fairbid.ads.Rewarded
import com.fyber.fairbid.ads.ShowOptions
import com.fyber.fairbid.ads.banner.internal.BannerView
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.mediation.adapter.AdapterPool
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.tasks.OnSuccessListener
import com.my.target.b4_2
import com.my.target.b6
import com.my.target.instreamads.InstreamAd
import com.my.target.j2_2
import com.my.target.nativeads.NativeAd
import com.my.target.u9_2
import com.my.target.w9_2
import com.yandex.mobile.ads.common.InitializationListener
import com.yandex.mobile.ads.impl.nh

import media.Format
import media.Player
import media.PlayerImpl

import app.validation.AdLifecycle

import ads.ValueConsumer
import functions.FallbackAvailableCallback
import common.CompletionHandler
import common.FlagSet
import common.Log
import dispatch.Dispatcher
import download.CacheWriter
import extractor.Extractor
import extractor.ExtractorFactory
import fallback.FallbackExtractors
import text.DecoderFactory
import text.TextExtractor
import video.FrameReleaseHelper
import widget.ItemQueue
import widget.PriorityItem

import kotlin.math.pow

class TypedCallback(val type: Any?, val type2: Int) : GammaCurve, InitializationListener, com.applovin.exoplayer2.l.p_2.a_2<Any?>, OnSuccessListener<Any?>, ValueConsumer, SettableFuture.Listener<Any?>, CompletionHandler.EventDispatcher, CompletionHandler.CompletionCallback, CacheWriter.ProgressListener, ExtractorFactory, FrameReleaseHelper.DisplayHelper.Listener, b4_2.b_2, com.my.target.l_2.b_2, w9_2.a_2, ItemQueue.PriorityProvider, nh.a_2, Dispatcher.Callback {
    override fun priority(): Int {
        // The priority comes from PriorityItem.priorityOf on type, which may be null.
        return PriorityItem.priorityOf(type as PriorityItem?)
    }

    override fun onInitializationCompleted() {
        (type as InitializationCompleteCallback).onInitializationSucceeded()
    }

    /**
     * type must be a PlayerImpl and target a Player.Listener.
     */
    override fun dispatchEvents(target: Any?, flags: FlagSet) {
        val player = type as PlayerImpl
        val listener = target as Player.Listener
        val state = PlayerImpl.STATE
        val events = Player.Events(flags)
        // The flags are wrapped as Player.Events and delivered once with the player's player field
        // as source.
        listener.onEvents(player.player, events)
    }

    override fun invoke(value: Any?) {
        when(type2) {
            // type2 2 forwards both objects to a_2.m; any other type2 treats value itself as the
            // AdLifecycle to notify.
            2 -> com.applovin.exoplayer2.a.a_2.m(this.type as com.applovin.exoplayer2.a.b_2.a_2?, value as com.applovin.exoplayer2.a.b_2?)
            else -> (value as AdLifecycle).onDrmKeysRestored()
        }
    }

    override fun onSuccess(value: Any?) {
        (type as FallbackAvailableCallback).invoke(value)
    }

    override fun accept(value: Any?) {
        when (type2) {
            // type2 4 goes to Interstitial.a and any other to Rewarded.a; value is cast to
            // non-null Int, so null throws.
            4 -> Interstitial.a(this.type as ShowOptions?, value as Int)
            else -> Rewarded.a(this.type as LossNotificationReason?, value as Int)
        }
    }

    override fun applyGamma(scaleSize: Double): Double {
        // type must be the TransferCoefficients carrying the curve parameters.
        val transitionThreshold = type as TransferCoefficients

        // Both branches are computed before the choice.
        val temp = scaleSize / transitionThreshold.linearSlope
        // Power branch: with gamma 2, offset 0 and scale 1, an input of 0.25 gives 0.5.
        val delta = (scaleSize.pow(1 / transitionThreshold.gamma) - transitionThreshold.offset) / transitionThreshold.scale

        // The cutoff sits in input units, threshold times linearSlope. With threshold 0.01 and
        // linearSlope 10 the cutoff is 0.1, so 0.05 takes the linear branch and gives 0.005, while
        // 0.25 takes the power branch.
        return if(scaleSize >= transitionThreshold.threshold * transitionThreshold.linearSlope) {
            delta
        } else {
            temp
        }
    }

    override fun a(first: Long, second: Long, third: Long) {
        // The three longs pass through unchanged, in the same order.
        com.yandex.mobile.ads.exo.offline.e_2.a(this.type as com.yandex.mobile.ads.exo.offline.e_2?, first, second, third)
        return
    }

    override fun a(ad: com.my.target.o_2?, text: String?) {
        when (type2) {
            // type2 14 pairs type with InstreamAd.a and a j2_2 cast of ad; any other type2 uses
            // NativeAd.a with a b6 cast.
            14 -> InstreamAd.a(this.type as InstreamAd?, ad as j2_2?, text)
            else -> NativeAd.a(this.type as NativeAd?, ad as b6?, text)
        }
    }

    override fun a(value: Boolean) {
        (type as u9_2?)!!.b(value)
    }

    override fun onComplete(value: Any?, error: Throwable?) {
        when (type2) {
            // type2 6 forwards to BannerView.a and any other type2 to AdapterPool.c; error passes
            // through as given, null included.
            6 -> BannerView.a(this.type as BannerView?, value as Boolean?, error)
            else -> AdapterPool.c(this.type as AdapterPool?, value as Boolean?, error)
        }
    }

    override fun c() {
        (type as b4_2).c()
    }

    override fun createSources(uri: Uri?, headers: Map<Any?, Any?>?): Array<Extractor> {
        // The uri and headers are ignored; the array depends only on the stored format.
        return getSources()
    }

    fun getSources(): Array<Extractor> {
        val format = type as Format?
        val playbackProperties: DecoderFactory = DecoderFactory.DEFAULT
        // A supported format gets a TextExtractor with a decoder from DecoderFactory.DEFAULT;
        // otherwise a FallbackExtractors.Unsupported wraps the same format.
        return arrayOf<Extractor>(if (playbackProperties.supportsFormat(format)) TextExtractor(
            playbackProperties.createDecoder(format),
            format
        ) else FallbackExtractors.Unsupported(format))
    }

    override fun onDisplayChanged(display: Display?) {
        val frameReleaseHelper = type as FrameReleaseHelper

        if (display != null) {
            // At 60 Hz this gives 1e9/60 = 16,666,666.67, truncated by toLong to 16,666,666 ns.
            frameReleaseHelper.frameDurationNs = (1_000_000_000.0 / display.refreshRate).toLong()
            // The offset is 80 percent of the frame duration: 16,666,666 * 80 / 100 = 13,333,332
            // ns. Multiplying first keeps the integer precision.
            frameReleaseHelper.frameOffsetNs = frameReleaseHelper.frameDurationNs * 80 / 100
        } else {
            Log.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Without a display no rate can be read, so both fields get the same fixed value and a
            // warning is logged.
            frameReleaseHelper.frameDurationNs = -9223372036854775807L
            frameReleaseHelper.frameOffsetNs = -9223372036854775807L
        }
    }
}
