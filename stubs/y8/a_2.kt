// Stand-in for the player library's obfuscated assertions that the merged runnable d0_2 (kind 15) calls.
package y8

object a_2 {
    @JvmStatic
    fun e(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }
}
