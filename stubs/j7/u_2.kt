// Stand-in for the player library's obfuscated timeline that the merged runnable CallbackRunner (kind 14) reads.
package j7

open class u_2(@JvmField val durationUs: Long = -9223372036854775807L, @JvmField val isSeekable: Boolean = false) {
    class b_2(durationUs: Long) : u_2(durationUs)
}

/** An extractor, an extractors factory and the extension loader of the default extractors (the merged classes ExtractorFactory and MediaComponentFactory implement them). */
interface h_2

interface l_2 {
    fun b(uri: android.net.Uri, responseHeaders: Map<*, *>): Array<h_2>
}

open class f_2 {
    open class a_2 {
        interface a_3 {
            fun a(): java.lang.reflect.Constructor<*>?
        }
    }
}
