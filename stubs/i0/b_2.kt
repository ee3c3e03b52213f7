// Stand-in for obfuscated composableLambdaInstance with its arguments in another order: c(key, block, tracked).
package i0

import androidx.compose.runtime.internal.ComposableLambda

object b_2 {
    @JvmStatic
    fun c(key: Int, block: Any, tracked: Boolean): ComposableLambda = ComposableLambda(key, tracked, block)
}

/** Stand-in for Compose's thread map (ThreadMap): values [c] by thread id; a gives a thread's slot (negative when none), b a copy with one more slot. */
class d_2(@JvmField val keys: LongArray, @JvmField val c: Array<Any?>) {
    /**
     * This is a linear scan, while Compose's ThreadMap keeps its keys sorted and searches them by
     * halves.
     */
    fun a(threadId: Long): Int = keys.indexOf(threadId)

    fun b(threadId: Long, value: Any?): d_2 = d_2(keys + threadId, c + value)
}

/** The empty thread map. */
object e_2 {
    @JvmField
    val a = d_2(LongArray(0), arrayOfNulls(0))
}
