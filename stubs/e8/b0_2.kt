// Stand-in for the player library's obfuscated media source whose flag the merged runnable TaskRunner (kind 14) sets.
package e8

open class b0_2 {
    @JvmField
    var H = false
}
