/*
 * Declares set changes that return a SetImpl. Its add takes an ElementHolder.Element rather than
 * E.
 */
package cyvalia

import runtime.ElementHolder
import setimpl.SetImpl

interface PersistentSetBuilder<E> : PersistentSet<E> {
    fun remove(element: E): SetImpl

    fun add(element: ElementHolder.Element): SetImpl
}
