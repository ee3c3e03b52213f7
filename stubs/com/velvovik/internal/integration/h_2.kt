// Stand-in for the ad SDK's integration-page internals (obfuscated, not in the tree) that the merged runnable b/f0_2 (kind 7) hands a version to.
package com.velvovik.internal.integration

open class h_2

fun interface i_2 {
    fun b(version: h_2)
}

object b_2 {
    @JvmField
    var a: h_2? = null
}
