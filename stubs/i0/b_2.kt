// Stand-in for obfuscated composableLambdaInstance with its arguments in another order: c(key, block, tracked).
package i0

import androidx.compose.runtime.internal.ComposableLambda

object b_2 {
    @JvmStatic
    fun c(key: Int, block: Any, tracked: Boolean): ComposableLambda = ComposableLambda(key, tracked, block)
}
