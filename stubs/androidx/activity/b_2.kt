// Stand-in for the FairBid members of the merged class androidx/activity/b_2.kt (not buildable yet: it mixes other SDKs' internals): programmatic load status names and the error-message join.
package androidx.activity

class b_2 {
    companion object {
        @JvmStatic
        fun E(i: Int): String {
            return when (i) {
                1 -> "LOADING"
                2 -> "LOAD_SUCCESS"
                3 -> "LOAD_FAILURE"
                4 -> "LOAD_TIMEOUT"
                5 -> "UNKNOWN_ERROR"
                else -> "null"
            }
        }

        @JvmStatic
        fun p(op: Throwable, k: StringBuilder): String {
            k.append(op.message)
            return k.toString()
        }
    }
}
