// Stand-in for the player library's obfuscated assertions (d0_2 kind 15) and completion handler (app.validation).
package y8

object a_2 {
    @JvmStatic
    fun e(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }
}

/** The player library's completion handler (obfuscated): its callback tests a value. */
class CompletionHandler {
    interface CompletionCallback {
        fun test(value: Any?): Boolean
    }
}
