// Stand-in for the player library's obfuscated pending-count latch that the merged runnable TaskRunner (kind 13) counts down.
package v7

open class g_2 {
    @JvmField
    val a = Any()
    @JvmField
    var k = 0L
    @JvmField
    var l = false

    open fun a() {
        l = true
    }

    open fun b(error: Exception) {
        l = true
    }
}
