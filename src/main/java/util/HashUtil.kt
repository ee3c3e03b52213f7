/*
 * Turns a 1-based code into a 0-based index; code 0 gives -1.
 */
package util

/**
 * Index of an int-coded status (1-based codes, 0 = none) in its declaration order.
 */
object HashUtil {
    @JvmStatic
    fun toIndex(code: Int): Int = code - 1
}
