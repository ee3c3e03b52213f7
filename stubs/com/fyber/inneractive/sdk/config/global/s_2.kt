// Stand-in for the DT Exchange SDK's spot configuration (config.global.s_2): no experiments.
package com.fyber.inneractive.sdk.config.global

import org.json.JSONArray

class s_2 {
    private var spotId: String? = null

    fun a(spotId: String?, refresh: Boolean) {
        this.spotId = spotId
    }

    /** The spot's experiments (none). */
    fun d(): JSONArray? = null

    companion object {
        @JvmStatic
        fun b(): s_2 = s_2()
    }
}
