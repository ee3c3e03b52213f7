// Stand-in for the DT Exchange SDK's factories by answer kind (factories.b_2): parsers and ad unit loaders (none registered).
package com.fyber.inneractive.sdk.factories

import com.fyber.inneractive.sdk.response.a_2 as ResponseKind

open class b_2 {
    /** Makes the ad unit loader of one answer kind. */
    fun interface b_3 {
        fun a(): com.fyber.inneractive.sdk.interfaces.a_2?
    }

    /** The loader factories by answer kind. */
    @JvmField
    val a: MutableMap<ResponseKind, b_3> = HashMap()

    /** The parser of [kind] (none registered). */
    open fun a(kind: ResponseKind?): com.fyber.inneractive.sdk.response.b_2? = null

    /** The one instance. */
    object a_2 {
        @JvmField
        val a = b_2()
    }
}
