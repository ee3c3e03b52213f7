// Stand-in for WorkManager's CoroutineWorker with the obfuscated future and job that the merged runnable TaskRunner (kind 1) reads.
package androidx.work

/**
 * Unlike WorkManager's class, this one takes no context or worker parameters and has no doWork.
 */
open class CoroutineWorker {
    open class Future {
        @JvmField
        var c: Any? = null
    }

    open class Job {
        open fun a(cause: Throwable?) {}
    }

    @JvmField
    val d = Future()
    @JvmField
    val c = Job()
}
