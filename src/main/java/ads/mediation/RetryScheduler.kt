/*
 * Retries a Runnable through BannerAdBase with a fixed backoff and runs onSuccessAction once the
 * action reports success.
 */
package ads.mediation

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

internal class RetryScheduler(
    action: Runnable,
    executorService: ScheduledExecutorService,
    private val onSuccessAction: () -> Unit
) : BannerAdBase(
    action,
    BannerAdBase.Backoff(retryDelaysSeconds, TimeUnit.SECONDS),
    executorService
), RetryHandler.SuccessListener {

    /**
     * This method is called when this scheduler succeeds in its `action`.
     */
    override fun onSuccess() {
        onSuccessAction.invoke()
    }

    companion object {
        /**
         * Delays double from 10 to 160 seconds, followed by a final 300.
         */
        private val retryDelaysSeconds = longArrayOf(10, 20, 40, 80, 160, 300)
    }
}
