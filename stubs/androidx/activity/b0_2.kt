// Stand-in for the merged class androidx.activity.b0_2 (src/main/java/androidx/activity/b0_2.kt, built by issue #7): only its fallback-source name e().
package androidx.activity

class b0_2 {
    companion object {
        /** The name of a fallback source code (1 to 4); any other code throws, as in the class it stands in for. */
        @JvmStatic
        fun e(sourceRes: Int): String = when (sourceRes) {
            1 -> "auction"
            2 -> "PMN"
            3 -> "exchange"
            4 -> "exchange_fallback"
            else -> throw NullPointerException()
        }
    }
}
