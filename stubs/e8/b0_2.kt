// Stand-in for the player library's obfuscated media source whose flag the merged runnable TaskRunner (kind 14) sets.
package e8

open class b0_2 {
    @JvmField
    var H = false
    @JvmField
    var A: j7.u_2? = null
    @JvmField
    var t: Any? = null
    @JvmField
    var B = 0L
    @JvmField
    var C = false
    @JvmField
    var D = 0
    @JvmField
    var i: Any? = null
    @JvmField
    var x = false

    open fun k() {}
}

open class c0_2 {
    open fun s(durationUs: Long, isSeekable: Boolean, isLive: Boolean) {}
}
