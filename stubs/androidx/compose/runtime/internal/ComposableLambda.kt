// Stand-in for Compose's ComposableLambda: wraps a compiled-form composable body (a Function3/Function4 object) under a key.
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
class ComposableLambda(val key: Int, val tracked: Boolean, var block: Any) :
    (Any?, Any?, Any?) -> Any?, (Any?, Any?, Any?, Any?) -> Any? {

    /** (scope or receiver, composer, changed) */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        (block as (Any?, Any?, Any?) -> Any?).invoke(p1, p2, p3)

    /** (scope, argument, composer, changed), as a navigation destination's content is called */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        (block as (Any?, Any?, Any?, Any?) -> Any?).invoke(p1, p2, p3, p4)
}

fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambda =
    ComposableLambda(key, tracked, block)

/**
 * Ignores the composer and makes a new wrapper each call; Compose remembers one per key and
 * updates its block.
 */
fun composableLambda(composer: Composer, key: Int, tracked: Boolean, block: Any): ComposableLambda =
    ComposableLambda(key, tracked, block)
