// Stand-in for the DT Exchange SDK's response model: the ad type key (a_2), the parser (b_2), the parsed ad (e_2) and the network request reader (k_2).
package com.fyber.inneractive.sdk.response

import com.fyber.inneractive.sdk.external.ImpressionData
import com.fyber.inneractive.sdk.external.InneractiveAdRequest
import com.fyber.inneractive.sdk.external.InneractiveErrorCode

/** The kind of answer (its ad type). */
open class a_2

/** A parsed answer: its impression data [r], GDEM signal [s]; a() checks it (null: valid). */
open class e_2 {
    @JvmField
    var r: ImpressionData? = null

    @JvmField
    var s: com.fyber.inneractive.sdk.dv.g_2? = null

    open fun a(request: InneractiveAdRequest?): InneractiveErrorCode? = null
}

/** Reads the body and headers of [request]. */
open class k_2(@JvmField val request: com.fyber.inneractive.sdk.network.n_2)

/** Parses an answer of one kind: [a] the answer model being filled, [c] the request it came with. */
open class b_2 {
    @JvmField
    var a: e_2? = null

    @JvmField
    var c: k_2? = null

    /** A new answer model. */
    open fun a(): e_2 = e_2()

    /** Parses [body] into the answer model. */
    @Throws(Exception::class)
    open fun a(body: String?): e_2 = a ?: a()
}
