/*
 * Completes expiryFuture once the auction data's timeout has passed and notifies ExpiryListener
 * instances. The future's delay is timeoutMillis + startTime minus the value from Utils.a_2.a(). A
 * callback on the future calls onExpired on each listener queued so far. whenExpired answers at
 * once when the future is done, and otherwise queues the listener.
 */
package ads.mediation

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.concurrency.a_2
import com.fyber.fairbid.internal.Utils
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ExpirationTracker(
    private val expirable: AuctionData,
    private val clockHelper: Utils.a_2,
    executorService: ScheduledThreadPoolExecutor
) {
    private val pendingCallbacks = ArrayList<ExpiryListener>()

    val expiryFuture: SettableFuture<Void> = a_2.a(
        SettableFuture.create<Void>(),
        executorService,
        expirable.timeoutMillis + expirable.startTime - Utils.a_2.a(),
        TimeUnit.MILLISECONDS
    ).also { future ->
        a_2.a(future, executorService) {
            synchronized(pendingCallbacks) { pendingCallbacks.forEach { it.onExpired() } }
        }
    }

    fun whenExpired(listener: ExpiryListener) {
        if (expiryFuture.isDone) {
            // A successful get means the future completed normally, so the listener hears
            // onNotExpired; on failure, a_2.a(throwable) chooses which callback runs.
            expiryFuture.runCatching {
                this@runCatching.get()
                listener.onNotExpired()
            }.onFailure { throwable ->
                if (a_2.a(throwable)) {
                    listener.onExpired()
                } else {
                    listener.onNotExpired()
                }
            }
        } else {
            synchronized(pendingCallbacks) {
                // The check is repeated under the same lock the expiry callback takes, so no
                // listener is queued after the callback has run. If the future finished in
                // between, the call below takes the done path.
                if (!expiryFuture.isDone) {
                    pendingCallbacks.add(listener)
                    return
                }
            }
            whenExpired(listener)
        }
    }

    interface ExpiryListener {
        fun onExpired()
        fun onNotExpired()
    }
}
