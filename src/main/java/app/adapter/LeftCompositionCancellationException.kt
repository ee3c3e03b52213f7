package app.adapter

import java.util.concurrent.CancellationException

/**
 * A coroutine scope was cancelled because the composition that created it left.
 */
class LeftCompositionCancellationException : CancellationException("The coroutine scope left the composition") {
    /**
     * Skips capturing a stack trace, which makes frequent cancellations cheaper to create.
     */
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
