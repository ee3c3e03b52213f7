/*
 * A coroutine context element looked up by Key; withFrameNanos suspends and hands an operation a
 * frame time in nanoseconds.
 */
package app.adapter

import kotlin.coroutines.CoroutineContext

interface FrameClock : CoroutineContext.Element {

    object Key : CoroutineContext.Key<FrameClock>

    suspend fun <R> withFrameNanos(operation: (frameTimeNanos: Long) -> R): R
}
