/*
 * Reads ad unit ids from a JSON config by prefixed key. The typed getters treat a missing, zero or
 * empty value alike and throw KeyNotFoundException for it.
 */
package com.velvovik.mediation

import org.json.JSONObject

class MediationConfig2(json: String) : JSONObject(json) {

    /**
     * The key is the prefix plus the id: "home" reads "banner_home".
     */
    fun getBannerId(placementId: String): String {
        return getString("banner_$placementId")
    }

    fun getInterstitialId(placementId: String): String {
        return getString("inter_$placementId")
    }

    fun getRewardedId(placementId: String): String {
        return getString("reward_$placementId")
    }

    override fun getInt(key: String): Int {
        // A stored 0 counts as absent and throws too.
        return optInt(key, 0).takeIf { it != 0 } ?: throw KeyNotFoundException(key)
    }

    override fun getLong(key: String): Long {
        return optLong(key, 0L).takeIf { it != 0L } ?: throw KeyNotFoundException(key)
    }

    override fun getString(key: String): String {
        return optString(key).takeIf { it.isNotEmpty() } ?: throw KeyNotFoundException(key)
    }

    override fun opt(key: String?): Any? {
        // A null key returns null before reaching the base lookup.
        if (key == null) return null
        return super.opt(key)
    }
}
