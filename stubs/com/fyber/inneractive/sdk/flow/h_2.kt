// Stand-in for the DT Exchange SDK's load flow: the loaded content (q_2), the ad unit loader (h_2) and the unit controller it loads into (e0_2).
package com.fyber.inneractive.sdk.flow

import com.fyber.inneractive.sdk.external.InneractiveAdRequest
import com.fyber.inneractive.sdk.external.InneractiveUnitController

/** The loaded ad content. */
open class q_2

/** Loads a parsed answer into [c]; [h]: show and skip the privacy alert. */
open class h_2 : com.fyber.inneractive.sdk.interfaces.a_2 {
    @JvmField
    var c: q_2? = null

    @JvmField
    var h = false

    /** Loads [response] with [config]; [listener] hears the outcome (here: loaded at once). */
    open fun a(request: InneractiveAdRequest?, response: com.fyber.inneractive.sdk.response.e_2?,
               config: com.fyber.inneractive.sdk.config.global.s_2?,
               listener: com.fyber.inneractive.sdk.interfaces.a_2.a_3?, extra: Any?) {
        if (c == null) c = q_2()
        listener?.a(request ?: InneractiveAdRequest(""))
    }
}

/** A unit controller of the load flow. */
open class e0_2 : InneractiveUnitController<InneractiveUnitController.EventsListener>()
