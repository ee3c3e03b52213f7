/*
 * Runs one mediation fetch for a placement. For a request outside the test suite, with auto-retry
 * enabled for its placement id and ad type, it first makes sure placementRetries holds a
 * BackoffRetrier for that id. It then gets mediationRequest from manager.a, fetches with the given
 * id and ad type, and passes the result, the future and MediationManager.d(manager) to a_2.a.
 */
package ads.mediation

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.internal.ActivityProvider
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.mediation.MediationManager
import com.fyber.fairbid.mediation.request.MediationRequest
import java.util.concurrent.TimeUnit

class MediationRequestAction(
    val request: MediationRequest,
    val manager: MediationManager,
    val adType: Constants.AdType,
    val id: Int,
    val future: SettableFuture<AuctionType>,
    val onComplete: (ActivityProvider, MediationRequest) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (!request.isTestSuiteRequest) {
            // This value becomes the retrier's backoff interval in seconds, but only when a new
            // retrier has to be made.
            val backoffInSeconds = MediationManager.a(manager, adType)
            val retryAction = MediationRetryAction(onComplete, manager)
            val autoRetry = MediationManager.c(manager)
            val placementAdType = request.adType
            val placementId = request.placementId

            // Register a backoff retrier for the placement, or restart a stopped one
            if (autoRetry.isAutoRetryEnabled(placementId, placementAdType)) {
                // The retry task wraps onComplete through MediationRetryAction, so a retry ends in
                // the same completion callback as this request.
                val retryContext = autoRetry.provider.get()
                val executor = autoRetry.executor
                val retryTask = AutoRetryTask(retryAction, request, retryContext, executor)
                val placementRetries = autoRetry.placementRetries
                var retrier = placementRetries[placementId]
                if (retrier != null) {
                    // An existing retrier is kept, not replaced, so the task built just above is
                    // not used. A stopped retrier has its flag cleared and its backoff reset.
                    if (retrier.isStopped) {
                        retrier.isStopped = false
                        retrier.backoff.reset()
                    }
                } else {
                    retrier = BackoffRetrier(
                        retryTask,
                        BannerAdBase.Backoff(backoffInSeconds, TimeUnit.SECONDS),
                        executor,
                    )
                }
                // For an existing retrier this put stores the same object again; for a new one it
                // registers it under the placement id.
                placementRetries[placementId] = retrier
            }
        }

        // These steps run for every request, test-suite requests included.
        val mediationRequest = manager.a(request, MediationManager.f(manager))
        val fetchResult = manager.a(MediationManager.g(manager), id, adType, mediationRequest)

        com.fyber.fairbid.common.concurrency.a_2.a(fetchResult, future, MediationManager.d(manager))
    }
}
