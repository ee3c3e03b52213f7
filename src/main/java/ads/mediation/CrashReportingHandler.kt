package ads.mediation

import com.fyber.FairBidState
import com.fyber.fairbid.ads.OfferWall
import com.fyber.fairbid.internal.ServiceLocator
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Reports the first uncaught exception and always hands it on to the previous handler.
 */
internal class CrashReportingHandler(
        private val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    private val handling = AtomicBoolean(false)

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        // Only the first uncaught exception is reported; later ones are dropped, and their default
        // handler never runs.
        if (handling.compareAndSet(false, true)) {
            try {
                if (FairBidState.isStarted()) {
                    val pool = ServiceLocator.mediation.adapterPool()
                    ServiceLocator.services.crashReporter().reportException(ex, pool)
                } else if (OfferWall.isStarted()) {
                    ServiceLocator.services.crashReporter().reportException(ex, null)
                }
            } catch (newException: Exception) {
                newException.printStackTrace()
            } finally {
                // the previous handler always runs after the crash report
                defaultHandler?.uncaughtException(thread, ex)
            }
        }
    }

}
