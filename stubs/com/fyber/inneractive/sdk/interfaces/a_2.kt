// Stand-in for the DT Exchange SDK's ad unit loader interface (interfaces.a_2) and its fetch listener (a_3).
package com.fyber.inneractive.sdk.interfaces

import com.fyber.inneractive.sdk.external.InneractiveAdRequest
import com.fyber.inneractive.sdk.external.InneractiveInfrastructureError

interface a_2 {
    /** Told how loading the ad object went. */
    interface a_3 {
        fun a(error: InneractiveInfrastructureError)

        fun a(request: InneractiveAdRequest)
    }
}
