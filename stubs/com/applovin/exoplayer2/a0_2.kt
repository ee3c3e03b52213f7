// Stand-in for a merged class (kind-switched, obfuscated) that R8 put in the player library's package; div/view's Defaults keeps one of kind 18.
package com.applovin.exoplayer2

open class a0_2(@JvmField val kind: Int)
