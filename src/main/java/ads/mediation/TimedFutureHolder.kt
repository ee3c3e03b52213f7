/*
 * Pairs a timeout and an executor with two boolean futures and two atomic flags that both start
 * false. At construction, the init block passes both futures and the executor to a_2.a.
 */
package ads.mediation

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.concurrency.VerifiableSettableFuture
import com.fyber.fairbid.common.concurrency.a_2
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean

class TimedFutureHolder(val timeoutMillis: Long,
                        val executorService: ScheduledExecutorService) {

    val started = AtomicBoolean(false)
    val completed = AtomicBoolean(false)

    val resultFuture: VerifiableSettableFuture<Boolean> = VerifiableSettableFuture.a()
    val settledFuture: SettableFuture<Boolean> = SettableFuture.create()

    init {
        a_2.a(resultFuture, settledFuture, executorService)
    }
}
