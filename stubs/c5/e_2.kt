// Stand-in for the Yandex mediation adapter of Google Mobile Ads' obfuscated internals (c5.*): its error converter and the error code of a Yandex error.
package c5

/** Turns a Yandex error into a Google Mobile Ads one (none of its members is called). */
class a_2

object e_2 {
    /** The Google Mobile Ads error code for a Yandex error; an unknown (null) error is an internal error (0). */
    @JvmStatic
    fun a(error: Any?): Int = 0
}
