/*
 * Wraps a two-argument Kotlin function as a java.util.Comparator over Any and passes each compare
 * call to it.
 */
package com.velvovik.internal.mediation

internal class ComparatorAdapter(private val function: (Any, Any) -> Int) :
    java.util.Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int {
        return function.invoke(o1, o2)
    }

}
