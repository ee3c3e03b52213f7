// Stand-in for the player library's obfuscated media source list whose holder the merged runnable CallbackRunner (kind 10) calls.
package d7

open class b1_2 {
    @JvmField
    val h = Handler()

    open class Handler {
        open fun y(index: Int, period: e8.v_2.b_2) {}
    }

    inner class a_2 {
        @JvmField
        val `this$0`: b1_2 = this@b1_2
    }
}

open class m0_2
