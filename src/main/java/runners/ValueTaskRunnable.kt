/*
 * Runs runnable [a] and only then completes future [b] with the fixed value [c], so waiters see
 * the effects of [a] first; every kind takes this branch.
 */
package runners

import com.fyber.fairbid.common.concurrency.SettableFuture

/**
 * Merged runnable; [kind] picks the branch. Only the branch the main-thread executor uses is here:
 * 6 runs [a] and then completes the future [b] with the value [c].
 */
class ValueTaskRunnable(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            else -> {
                (a as Runnable).run()
                (b as SettableFuture<Any?>).set(c)
            }
        }
    }
}
