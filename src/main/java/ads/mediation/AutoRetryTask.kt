/*
 * A runnable that hands a placement's re-request to an executor. It copies the given request,
 * marks the copy as automatic and passes it to the retry action.
 */
package ads.mediation

import com.fyber.fairbid.mediation.request.MediationRequest
import java.util.concurrent.Executor

/**
 * An automatic re-request of a placement: runs [retryAction] with a fresh auto request made from
 * [request], on [executor].
 */
class AutoRetryTask(
    val retryAction: (MediationRequest) -> Unit,
    val request: MediationRequest,
    val context: Any?,
    val executor: Executor,
) : Runnable {
    override fun run() {
        executor.execute {
            // Only the copy gets setAutoRequest; the held request is not marked, so each run
            // starts from it.
            val retry = MediationRequest(request)
            retry.setAutoRequest()
            retryAction(retry)
        }
    }
}
