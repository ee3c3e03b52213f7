// Stand-in for the player library's obfuscated type that the merged runnable d0_2 (kind 19) casts to.
package f8

open class b_2 {
    open class b_3
}

/** The player's ad playback state (the merged class MediaComponentFactory restores an ad group from a Bundle). */
open class AdPlaybackState {
    class a_2(
        @JvmField val timeUs: Long,
        @JvmField val count: Int,
        @JvmField val originalCount: Int,
        @JvmField val states: IntArray,
        @JvmField val uris: Array<android.net.Uri>,
        @JvmField val durationsUs: LongArray,
        @JvmField val contentResumeOffsetUs: Long,
        @JvmField val isServerSideInserted: Boolean
    ) : d7.g_2 {
        companion object {
            const val k = "0"
            const val l = "1"
            const val m = "2"
            const val n = "3"
            const val o = "4"
            const val p = "5"
            const val q = "6"
            const val r = "7"
        }
    }
}
