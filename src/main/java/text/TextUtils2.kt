/*
 * Tells whether nullable text contains a character; null text never does.
 */
package text

object TextUtils2 {
    @JvmStatic
    fun contains(text: String?, char: Char): Boolean = text != null && text.indexOf(char) >= 0
}
