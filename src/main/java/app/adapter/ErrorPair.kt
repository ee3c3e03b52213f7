/*
 * Wraps one untyped content value. Only the no-argument constructor makes it an ArrayList, which
 * push and pop use as a stack. The other constructors store the given object as it is.
 */
package app.adapter

import com.fyber.fairbid.common.lifecycle.FetchFailure
import java.util.ArrayList

@Suppress("UNCHECKED_CAST")
class ErrorPair {

    @JvmField
    val content: Any

    constructor(content: FetchFailure) {
        this.content = content
    }

    fun pop(): Any? {
        val list = content as ArrayList<Any?>
        // Takes the last element; on an empty list the index is -1 and removeAt throws
        // IndexOutOfBoundsException.
        return list.removeAt(list.size - 1)
    }

    fun push(value: Any?) {
        (content as ArrayList<Any?>).add(value)
    }

    constructor() {
        content = ArrayList<Any?>()
    }

    constructor(content: mc.k_2) {
        this.content = content
    }
}
