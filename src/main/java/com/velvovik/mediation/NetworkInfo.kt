/*
 * Lets callers build a placement string from a NetworkInfo through NetworkData.buildPlacement.
 */
package com.velvovik.mediation

import ads.AdSize as AdSize2
import com.velvovik.internal.mediation.NetworkData

interface NetworkInfo {


    /**
     * Provides default arguments for building a placement from [NetworkInfo].
     */
    object NetworkInfoDefaults {
        fun describe(
            adapterInfo: NetworkInfo,
            value: String,
            priority: Int,
            adSize: AdSize2? = null,
            native: Boolean = false
        ): String? {
            // Only NetworkData implementations work; any other NetworkInfo makes this cast throw
            // ClassCastException. The last flag is always false.
            return (adapterInfo as NetworkData).buildPlacement(
                value, priority, adSize, native, false
            )
        }
    }
}
