/*
 * Sends ad events through a retry scheduler, either as a dispatch task or wrapped in a pausable
 * runnable tied to a context. When a send succeeds, the next event is taken from the pending queue
 * and sent the same way, so queued events go out one after another.
 */
package ads.mediation

import com.fyber.fairbid.internal.Logger
import sender.EventSender
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Sends ad events; once a send completes, the next queued event (if any) is sent.
 */

internal class QueuingEventSender(
    val sendQueue: EventSender,
    private val ioExecutor: ScheduledThreadPoolExecutor,
    private val foregroundRunnableFactory: PausableRunnable2.ExecutorConfig) {
    val isSending = AtomicBoolean(false)
    /**
     * Holds up to 10000 waiting events; this class only takes from it.
     */
    val pendingEvents = ArrayBlockingQueue<AdEvent>(10000)

    fun sendEvent(adEvent: AdEvent, ignoreQueue: Boolean){
        val handler: ResponseHandler = ResponseHandler(adEvent.details.id)
        val executor = ioExecutor

        // ignoreQueue set picks the dispatch task; otherwise the send is wrapped in the pausable
        // runnable.
        val foregroundExecutorRunnable: Runnable =
            if (ignoreQueue) {
                com.velvovik.adapters.adcolony.DispatchTask(this, adEvent, handler, 3)
            } else {
                PausableRunnable2(Runnable { sendQueue.send(adEvent, handler) },
                    foregroundRunnableFactory.contextRef.get(),
                    executor)
            }

        val retry =  RetryScheduler (
            action = foregroundExecutorRunnable,
            executorService = executor,
            onSuccessAction = {
                val head = pendingEvents.poll()
                if (head != null){
                    Logger.debug("[QueuingEventSender] The event ${head.details.id} will now be sent")
                    sendEvent(head, ignoreQueue = false)
                } else {
                    isSending.compareAndSet(false,true)
                }
            },
        )
        // The scheduler is registered with the response handler before it starts.
        handler.retrySchedulers +=retry
        retry.start()
    }

}
