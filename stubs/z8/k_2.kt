// Stand-in for the player library's obfuscated video listener dispatcher that the merged runnable CallbackRunner (kind 15) calls.
package z8

open class k_2 {
    interface Listener {
        fun onVideoSizeChanged(size: l_2)
    }

    class a_2(@JvmField val b: Listener)
}

class l_2(@JvmField val width: Int, @JvmField val height: Int)
