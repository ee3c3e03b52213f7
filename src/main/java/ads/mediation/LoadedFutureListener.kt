/*
 * A future listener that logs, once the mediation config future completes after a resume, how many
 * seconds the app was paused.
 */
package ads.mediation

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.MediationManager
import com.fyber.fairbid.mediation.config.MediationConfig

/** What [MediationPauseListener] runs once the config is loaded after the app came back: it logs how long the app was away. */
internal class LoadedFutureListener(
    private val mediationManager: MediationManager,
    val pauseTimeInSeconds: Long,
) : SettableFuture.Listener<MediationConfig> {
    override fun onComplete(result: MediationConfig?, error: Throwable?) {
        // A null result is logged as not loaded; the error itself is not reported.
        Logger.debug("MediationManager - resumed after $pauseTimeInSeconds s (config loaded: ${result != null})")
    }
}
