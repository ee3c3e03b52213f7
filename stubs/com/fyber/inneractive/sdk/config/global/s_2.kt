// Stand-in for the DT Exchange SDK's spot configuration (config.global.s_2): no experiments; and its per-load overrides (e_2).
package com.fyber.inneractive.sdk.config.global

import org.json.JSONArray

class s_2 {
    private var spotId: String? = null

    fun a(spotId: String?, refresh: Boolean) {
        this.spotId = spotId
    }

    /** Applies the overrides of one load (demand and publisher ids). */
    fun a(overrides: e_2) {}

    /** The spot's experiments (none). */
    fun d(): JSONArray? = null

    companion object {
        @JvmStatic
        fun b(): s_2 = s_2()
    }
}

/** The overrides of one load: the demand id [a] and the publisher id [b]. */
class e_2 {
    @JvmField
    var a: String? = null

    @JvmField
    var b: Long? = null
}
