// Stand-in for the player library's obfuscated assertions (d0_2 kind 15) and completion handler (app.validation).
package y8

object a_2 {
    @JvmStatic
    fun e(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }

    @JvmStatic
    fun b(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }
}

/** The player library's completion handler (obfuscated): its callback tests a value. */
class CompletionHandler {
    interface CompletionCallback {
        fun test(value: Any?): Boolean
    }
}

/** The bundles stored as a list under a key (the merged class ExtractorFactory reads the timeline's windows and periods). */
object c_2 {
    @JvmStatic
    fun a(bundle: android.os.Bundle, key: String): List<android.os.Bundle> =
        @Suppress("DEPRECATION") bundle.getParcelableArrayList<android.os.Bundle>(key) ?: emptyList()
}

/** A predicate on one value (the merged classes ExtractorFactory and MediaComponentFactory implement it). */
interface h_2 {
    fun e(t: Any?): Boolean
}

/** A listener-set event (the merged class ExtractorFactory implements it). */
open class o_2 {
    interface a_2 {
        fun invoke(t: Any?)
    }

    /** Run on each listener once a round of events is done, with the events' flags. */
    interface b_2 {
        fun a(obj: Any, l: l_2)
    }
}

/** A set of event flags (what o_2.b_2 receives). */
open class l_2
