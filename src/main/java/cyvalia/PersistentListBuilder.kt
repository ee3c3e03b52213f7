/*
 * Declares a persistent list whose change operations each return a PersistentListBuilder, so calls
 * can be chained. build turns the result into a ListBuilder, and mutate applies a
 * ListImpl.Mutation.
 */
package cyvalia

import listimpl.ListBuilder
import listimpl.ListImpl

interface PersistentListBuilder<E> : PersistentList<E> {
    fun addAll(elements: Collection<E>): PersistentListBuilder<E>
    fun add(index: Int, element: E): PersistentListBuilder<E>
    fun add(element: E): PersistentListBuilder<E>

    fun build(): ListBuilder

    fun mutate(mutation: ListImpl.Mutation): PersistentListBuilder<E>

    fun remove(element: E): PersistentListBuilder<E>
    fun removeAll(elements: Collection<E>): PersistentListBuilder<E>

    fun removeAt(index: Int): PersistentListBuilder<E>

    fun set(index: Int, element: E): PersistentListBuilder<E>
}
