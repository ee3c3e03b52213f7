/*
 * Forwards callbacks from several libraries through one adapter object that holds only a target
 * and a lambdaId, both fixed at construction. Methods that serve more than one call site branch on
 * lambdaId. The other methods ignore it and cast target to one fixed type. A lambdaId paired with
 * the wrong kind of target fails at the cast with ClassCastException. No other state is kept, so
 * all behaviour follows from these two values.
 */
package callbacks

import codec.CodecInfo
import codec.CodecSelector
import com.applovin.exoplayer2.h.s_2
import com.applovin.exoplayer2.h.u_2
import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.common.lifecycle.FetchResult
import com.fyber.fairbid.sdk.session.UserSessionTracker
import com.fyber.fairbid.sdk.testsuite.bus.EventBus
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.my.target.InstreamResearch
import com.my.target.ads.BaseInterstitialAd
import com.my.target.b6
import com.my.target.nativeads.NativeAd
import com.my.target.nativeads.NativeBannerAd
import com.my.target.p3_2
import com.my.target.u2_2
import com.my.target.v0_2
import com.my.target.w2_2
import com.my.target.w3_2
import com.yandex.mobile.ads.common.InitializationListener
import expressions.VariableProvider
import com.applovin.exoplayer2.l.p_2 as ListenerDispatcher
import mediation.AdPlacementFetcher
import mediation.AdRequestTracker
import mediation.AdShowTracker
import mediation.PlacementFetcher
import media.Player as PlayerEvents
import d7.PlaybackInfo as PlayerState
import media.Format as TrackFormat
import variables.VariableController
import z8.l_2 as VideoDimensions

/** One callback object shared by several call sites; [lambdaId] selects what a call does. */
class ListenerAdapter(
    private val target: Any,
    private val lambdaId: Int
) : InitializationListener,
    s_2.a_2,
    com.applovin.exoplayer2.c.i_2.a_2<com.applovin.exoplayer2.i.k_2>,
    SettableFuture.Listener<Any?>,
    ListenerDispatcher.a_2<PlayerEvents.Listener>,
    CodecSelector.CodecScorer<CodecInfo>,
    u2_2.b_2,
    com.my.target.l_2.b_2,
    VariableProvider {

    /**
     * Ids 12, 13 and 14 pick the first three handlers, and any other id falls through to
     * NativeBannerAd. The ad is cast to the subtype each handler takes, so it must match the
     * chosen target.
     */
    override fun a(ad: com.my.target.o_2?, error: String?) {
        when (lambdaId) {
            12 -> InstreamResearch.a(target as InstreamResearch, ad as w2_2?, error)
            13 -> (target as BaseInterstitialAd).handleResult(ad as p3_2?, error)
            14 -> NativeAd.a(target as NativeAd, ad as b6?, error)
            else -> NativeBannerAd.a(target as NativeBannerAd, ad as b6?, error)
        }
    }

    /**
     * Ignores lambdaId; the extractor is built from the target, which must be an l_2.
     */
    override fun createProgressiveMediaExtractor(): s_2 =
        u_2.a_2.b(target as com.applovin.exoplayer2.e.l_2)

    override fun d() {
        (target as w3_2).k()
    }

    /**
     * Yields null when findVariable finds nothing; otherwise it yields the variable's current
     * value.
     */
    override fun get(variableName: String): Any? {
        val controller = target as VariableController
        val variable = controller.variables.findVariable(variableName)
        return variable?.getValue()
    }

    /**
     * Gives a binary score: 1 only when the mime type matches and the codec reports support,
     * otherwise 0. For example, a codec with the format's exact sample mime type that reports no
     * support scores 0.
     */
    override fun getScore(codecInfo: CodecInfo): Int {
        val format = target as TrackFormat
        val sampleMimeType = format.sampleMimeType
        val mimeType = codecInfo.mimeType
        // A codec also counts as a match when it handles the alternative mime type for the format,
        // not just the sample mime type.
        val mimeTypeMatches = mimeType == sampleMimeType ||
            mimeType == CodecSelector.getAlternativeMimeType(format)
        return if (mimeTypeMatches && codecInfo.isFormatSupported(format, false)) 1 else 0
    }

    /**
     * Id 8 passes playWhenReady and playbackState, id 9 passes the metadata, and any other id
     * passes video dimensions.
     */
    override fun invoke(listener: PlayerEvents.Listener) {
        when (lambdaId) {
            8 -> {
                val state = target as PlayerState
                listener.onPlayerStateChanged(state.playWhenReady, state.playbackState)
            }
            9 -> {
                val metadata = target as Metadata
                listener.onMetadata(metadata)
            }
            else -> {
                val videoDimensions = target as VideoDimensions
                listener.onVideoSizeChanged(videoDimensions)
            }
        }
    }

    /**
     * Id 4 hands result and error to UserSessionTracker, id 5 ignores both and reports the
     * tracker's ids, id 6 settles a placement fetch, and any other id updates a show tracker.
     */
    override fun onComplete(result: Any?, error: Throwable?) {
        when (lambdaId) {
            4 -> UserSessionTracker.a(target as UserSessionTracker, result as Boolean?, error)
            5 -> {
                val tracker = target as AdRequestTracker
                val requestId = tracker.requestId
                val placementId = tracker.placementId
                tracker.callback.notifyResult(placementId, requestId)
            }
            6 -> {
                val fetcher: PlacementFetcher = target as AdPlacementFetcher
                val fetchResult = result as FetchResult?
                fetcher.fetching = false
                val placement = fetcher.placementData
                // A null result is handled like a failure with no details: ready goes false and
                // UNKNOWN is posted.
                if (fetchResult != null) {
                    if (fetchResult.isSuccess) {
                        fetcher.ready = true
                        PlacementFetcher.postDisplayEvent(2, placement)
                    } else {
                        fetcher.ready = false
                        if (fetchResult.fetchFailure != null) {
                            val fetchFailure = fetchResult.fetchFailure
                            // No-fill is reported differently from other failures. It posts
                            // message 10 with the placement id on the main-thread bus and display
                            // event 3, and it posts no fetch failure.
                            if (fetchFailure.errorType == RequestFailure.NO_FILL) {
                                val eventBusMainThread = EventBus.eventBusMainThread
                                val message = eventBusMainThread.obtainMessage(10)
                                message.obj = placement.id
                                eventBusMainThread.sendMessage(message)
                                PlacementFetcher.postDisplayEvent(3, placement)
                            } else {
                                fetcher.postFetchFailure(fetchFailure)
                                PlacementFetcher.postDisplayEvent(7, placement)
                            }
                        } else {
                            // A failed result that carries no fetchFailure falls back to UNKNOWN
                            // and display event 7.
                            fetcher.postFetchFailure(FetchFailure.UNKNOWN)
                            PlacementFetcher.postDisplayEvent(7, placement)
                        }
                    }
                } else {
                    fetcher.ready = false
                    fetcher.postFetchFailure(FetchFailure.UNKNOWN)
                    PlacementFetcher.postDisplayEvent(7, placement)
                }
                // Runs on every path, after ready or the failure has been set.
                fetcher.notifyObservers()
            }
            else -> {
                val tracker = target as AdShowTracker
                // Both null and false take the else branch and set closeListener to false; only
                // true records the show time.
                val shown = result as Boolean?
                if (shown == true) {
                    val currentTimeMillis = System.currentTimeMillis()
                    tracker.lastShowTimeMillis = currentTimeMillis
                } else {
                    tracker.adDisplay.closeListener.set(false)
                }
            }
        }
    }

    override fun onInitializationCompleted() {
        val initializationCompleteCallback = target as InitializationCompleteCallback
        initializationCompleteCallback.onInitializationSucceeded()
    }

    override fun releaseOutputBuffer(outputBuffer: com.applovin.exoplayer2.i.k_2) {
        (target as com.applovin.exoplayer2.i.d_2).a(outputBuffer)
    }
}
