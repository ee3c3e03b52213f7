// Stand-in for the player library's obfuscated timeline that the merged runnable CallbackRunner (kind 14) reads.
package j7

open class u_2(@JvmField val durationUs: Long = -9223372036854775807L, @JvmField val isSeekable: Boolean = false) {
    class b_2(durationUs: Long) : u_2(durationUs)
}
