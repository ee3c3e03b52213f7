// Stand-in for the player library's obfuscated type that the merged runnable d0_2 (kind 19) casts to.
package f8

open class b_2 {
    open class b_3
}
