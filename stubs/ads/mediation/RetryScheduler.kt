// Stand-in for the second SDK's retrying task as the merged runnable b/f0_2 (kind 9) starts it (issue 4 replaces it by ads/mediation/RetryScheduler.kt).
package ads.mediation

import java.util.concurrent.ScheduledExecutorService

class RetryScheduler(
    private val action: Runnable,
    private val executorService: ScheduledExecutorService,
    private val onSuccessAction: () -> Unit
) {
    fun start() {
        executorService.execute {
            action.run()
            onSuccessAction()
        }
    }
}
