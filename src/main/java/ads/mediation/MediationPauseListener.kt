/*
 * Implements both PauseSignal callbacks for a mediation manager. a(...) works out a duration in
 * whole seconds and registers a LoadedFutureListener carrying it on the manager's loaded future.
 * b(...) tracks a background transition, then builds event 80 with the raw user id in its custom
 * data and dispatches it through the reporter's sender.
 */
package ads.mediation

import com.fyber.fairbid.mediation.MediationManager
import com.fyber.fairbid.user.UserInfo

internal class MediationPauseListener(
    private val mediationManager: com.fyber.fairbid.mediation.MediationManager,
) : com.fyber.fairbid.common.concurrency.PauseSignal.a_2 {
    override fun a(pauseSignal: com.fyber.fairbid.common.concurrency.PauseSignal) {
        // While pauseSignal.b is set, the span runs from d up to the current time. Otherwise it is
        // e minus d.
        val pauseTime: Long =
            if (pauseSignal.b.get()) System.currentTimeMillis() - pauseSignal.d else pauseSignal.e - pauseSignal.d
        // Integer division truncates, so 2999 ms gives 2 s.
        val pauseTimeInSeconds: Long = pauseTime / 1000
        MediationManager.f(mediationManager)
            .loadedFuture
            .addListener(
                LoadedFutureListener(mediationManager, pauseTimeInSeconds),
                MediationManager.d(mediationManager)
            )
    }

    override fun b(pauseSignal: com.fyber.fairbid.common.concurrency.PauseSignal) {
        MediationManager.h(mediationManager).trackBackground()
        val reporter = MediationManager.b(mediationManager)
        val rawUserId = UserInfo.getRawUserId()
        val event = reporter.eventFactory.createEvent(80)
        event.customData.put("user_id", rawUserId)
        EventSending.dispatch(reporter.eventSender, event, event, true)
    }
}
