/*
 * Base class for showing a Unity Ads ad. A subclass supplies the log tag, the ad type and the
 * show-completion listener. Availability is just the ready flag. show() starts Unity Ads on the
 * foreground activity through a UnityShowListener that wraps this object and that listener;
 * otherwise it sends an error or NOT_READY event. Either way it returns the same AdDisplay, so
 * callers follow the outcome on its event stream. destroy() clears readiness and marks the ad
 * closed.
 */
package ads.mediation

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.adtransparency.interceptors.unityads.UnityAdsInterceptor
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.ActivityProvider
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.Logger
import com.unity3d.ads.UnityAds
import java.util.concurrent.atomic.AtomicBoolean

abstract class UnityAdsDisplay(
    val metadataProvider: UnityAdsInterceptor,
    val adDisplay: AdDisplay,
    val activityProvider: ActivityProvider,
    val instanceId: String
) : androidx.work.i_2() {
    /**
     * Starts false. isAvailable() and show() read it, and destroy() clears it, so a destroyed ad
     * reports NOT_READY on a later show().
     */
    val ready = AtomicBoolean(false)

    abstract val logTag: String

    abstract val showListener: (UnityAds.UnityAdsShowCompletionState) -> Unit

    abstract val adType: Constants.AdType

    /**
     * Marks the shared AdDisplay closed by setting its close listener to true. Subclasses that
     * override this should call it to keep that signal.
     */
    open fun onClose() {
        Logger.debug(logTag + " - onClose()" + " for instance id: " + instanceId + " triggered")
        adDisplay.closeListener.set(true)
    }

    final override fun isAvailable(): Boolean = ready.get()

    fun logPrefix() = logTag

    /** The ad is done with (closed after its show): not ready any more, and the close is told. */
    open fun destroy() {
        ready.set(false)
        onClose()
    }

    /**
     * Same effect as destroy(), including any subclass override of it.
     */
    fun release() = destroy()

    final override fun show(): AdDisplay {
        Logger.debug(logTag + " - show()" + " triggered")
        if (ready.get()) {
            // The let block yields Unit, so this is non-null exactly when a foreground activity
            // existed and UnityAds.show was called.
            val surfacedChecker: Any? =
                activityProvider.getForegroundActivity()
                    ?.let {
                        UnityAds.show(
                            it,
                            instanceId,
                            UnityShowListener(
                                this,
                                showListener
                            )
                        )
                        Unit
                    }
            // No foreground activity: the show never started, so an INTERNAL_ERROR result is
            // pushed instead.
            if (surfacedChecker == null) {
                adDisplay.displayEventStream.sendEvent(
                    DisplayResult(
                        DisplayResult.Error(
                            DisplayResult.ErrorType.INTERNAL_ERROR,
                            "There's no activity to start showing the ad",
                            RequestFailure.INTERNAL
                        )
                    )
                )
            }
        } else {
            // Not ready means UnityAds.show is never called for this show() request.
            adDisplay.displayEventStream.sendEvent(DisplayResult.NOT_READY);
        }
        return adDisplay
    }
}
