/*
 * Decides per placement whether ads may be re-requested, and drives retries through the state
 * objects in retryStates. retryRequest checks isAutoRequestEnabled, then calls scheduleRetry on
 * that placement's state unless a retry already counts as pending; placements with no state are
 * skipped. The pause-signal callbacks pause every state and cancel its future, then later unpause
 * it, reset its backoff and reschedule it.
 */
package ads.mediation

import com.fyber.fairbid.common.concurrency.PauseSignal
import com.fyber.fairbid.internal.Constants.AdType
import com.fyber.fairbid.internal.ContextReference
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.sdk.placements.Placement
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class AutoRequestController(
    val globalAutoRequestEnabled: AtomicBoolean,
    val scheduledExecutor: ScheduledThreadPoolExecutor,
    val activityProvider: ContextReference,
    val placementProvider: com.fyber.fairbid.internal.g_2,
) : PauseSignal.a_2 {

    /**
     * Per-placement enable flags. They are read only when the default ad unit yields null; a
     * missing entry falls through to the global flag.
     */
    val requestEnabledOverrides = ConcurrentHashMap<Int, Boolean>()

    val retryStates: ConcurrentHashMap<Int, BannerAdBase> =
        ConcurrentHashMap()

    // Callers name the same map, executor and check under these names.
    val retryTasks get() = retryStates
    val retryMechanisms get() = retryStates
    val placementRetries get() = retryStates
    val executor get() = scheduledExecutor
    val provider get() = java.util.function.Supplier { activityProvider }
    fun isAutoRetryEnabled(placementId: Int, adType: AdType) = isAutoRequestEnabled(placementId, adType)
    fun handleDisplayFailure(placementId: Int, adType: AdType) = retryRequest(placementId, adType)

    fun isAutoRequestEnabled(placementId: Int, adType: AdType): Boolean {
        // Banners are always allowed, without consulting the placement provider.
        if(adType == AdType.BANNER) {
            return true
        }

        val placement = placementProvider(placementId)
        // The first non-null value wins: the default ad unit's value, then this ID's override,
        // then the global flag. For example, a null unit value with a false override gives false
        // even when the global flag is true.
        return placement.getDefaultAdUnit().g.c ?: requestEnabledOverrides[placementId] ?: globalAutoRequestEnabled.get()
    }

    fun retryRequest(placementId: Int, adType: AdType) {
        if (isAutoRequestEnabled(placementId, adType)) {
            val state = retryStates[placementId]

            state?.let {
                if (it.isPaused) {
                    it.isPaused = false
                    it.backoff.reset()
                }

                // A retry counts as scheduled only while it is unfinished and due within 50 ms
                var autoReqScheduled = false
                if (!it.isPaused) {
                    // Example: an unfinished future due in 30 ms counts as scheduled, so nothing
                    // new is queued. One due in 2000 ms does not count, so scheduleRetry runs.
                    val hasLongDelay = it.retryFuture?.let { future -> future.getDelay(TimeUnit.MILLISECONDS) > 50L } ?: false
                    if (!hasLongDelay) {
                        autoReqScheduled = it.retryFuture?.isDone == false
                    }
                }
                if (!autoReqScheduled) {
                    Logger.debug("AutoRequestController - Retrying request for $adType - $placementId...")
                    it.scheduleRetry()
                }
            }
        } else {
            Logger.debug("AutoRequestController - The placement $adType - $placementId is disabled for requesting")
        }
    }

    /**
     * Passing false to cancel leaves a retry that is already running uninterrupted. The paused
     * flag makes retryRequest reset backoff on its next call.
     */
    override fun b(pauseSignal: PauseSignal) {
        retryStates.forEach {
            Logger.debug("AutoRequestController - Resetting retry interval for placement ${it.key}")
            it.value.apply {
                isPaused = true
                retryFuture?.cancel(false)
            }
        }
    }

    override fun a(pauseSignal: PauseSignal) {
        retryStates.forEach {
            Logger.debug("AutoRequestController - Resuming retry mechanism for placement ${it.key}")
            it.value.apply {
                isPaused = false
                backoff.reset()
                scheduleRetry()
            }
        }
    }
}
