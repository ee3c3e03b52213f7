package futures

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchResult
import com.fyber.fairbid.mediation.NetworkResult

/**
 * Hands one future's outcome on to another, by kind: 13 completes a fetch with the fetch result of
 * an auction's network result (the test suite's auction loader), or with its failure.
 */
class FutureForwarder(private val target: SettableFuture<FetchResult>, private val kind: Int) : SettableFuture.Listener<NetworkResult> {
    override fun onComplete(result: NetworkResult?, error: Throwable?) {
        when (kind) {
            13 -> if (result != null) target.set(result.fetchResult) else target.setException(error ?: IllegalStateException("No network result"))
        }
    }
}
