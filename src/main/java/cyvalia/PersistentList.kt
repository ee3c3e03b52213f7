/*
 * Declares a read-only list type. Its nested PersistentSubList is a window onto a source list and
 * keeps only the source, an offset and a length. Each read goes through to the source at offset +
 * index.
 */
package cyvalia

import ui.font.FontLoader

interface PersistentList<out E> : List<E> {
    class PersistentSubList<E>(
        private val source: PersistentList<E>,
        private val offset: Int,
        toIndex: Int
    ) : AbstractList<E>(), PersistentList<E> {
        private val length: Int

        init {
            // The window bounds are checked against the source size before the length is derived
            // from them.
            FontLoader.checkRangeIndex(offset, toIndex, source.size)
            length = toIndex - offset
        }

        override val size: Int
            get() = length

        override fun get(index: Int): E {
            FontLoader.checkElementIndex(index, length)
            return source.get(offset + index)
        }

        override fun subList(fromIndex: Int, toIndex: Int): List<E> {
            FontLoader.checkRangeIndex(fromIndex, toIndex, length)
            // The new view points straight at the original source, so views never stack. With
            // offset 2, subList(1, 3) covers source indexes 3 to 5.
            return PersistentSubList(source, fromIndex + offset, offset + toIndex)
        }
    }
}
