/*
 * Wraps network data as a fixed-CPM waterfall agent that starts at status 1 and never allows
 * requests.
 */
package com.velvovik.internal.mediation

import com.velvovik.mediation.AdAgent

internal class FixedCpmUnit(
    data: NetworkData,
    override val cpm: Double
) : AdAgent("", data) {

    init {
        statusCode = 1
    }

    override fun isRequestAllowed(): Boolean {
        return false
    }
}
