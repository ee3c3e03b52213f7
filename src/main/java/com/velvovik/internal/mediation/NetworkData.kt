/*
 * Holds one remote network entry: network name, label, settings JSON and level, with fields filled
 * by Gson through their serialized names. buildPlacement turns an id and an ad-type flag into a
 * settings key. readRemoteField looks that key up in the settings, which are parsed once and then
 * cached. Equality and hashing use only network and label, which matches getUniqueKey.
 */
package com.velvovik.internal.mediation

import ads.AdSize
import com.velvovik.mediation.MediationConfig2 as MediationConfig
import com.velvovik.mediation.NetworkInfo
import com.google.gson.annotations.SerializedName as c_2
import org.json.JSONException

class NetworkData(
    @field:c_2("net")
    private var network: String = "",

    @field:c_2("label")
    private var label: String = "",

    @field:c_2("settings")
    private var settingsJson: String = ""
) : NetworkInfo {

    @field:c_2("lvl")
    private var level: Int = 0

    @JvmField
    var parsedSettings: MediationConfig? = null

    constructor(network: String, label: String, level: Int) : this(network, label, "") {
        this.level = level
    }

    fun getUniqueKey(): String {
        // For network "A" with label "x" this gives "A_x". An empty label gives just "A".
        return if (label.isEmpty()) network else "${network}_$label"
    }

    fun getLevel(): Int {
        return level
    }

    fun getNetwork(): String {
        return network
    }

    /**
     * Type 1 picks a banner suffix from the size, checked in this order: MREC when isMREC and
     * height ≥ 250, LEAD when isLead with height ≥ 90 and width ≥ 728, plain when height ≥ 50. A
     * smaller or null size gives null, and so does any other unmatched type. For example, 320x50
     * gives "banner_<id>".
     */
    fun buildPlacement(id: String, type: Int, size: AdSize?, isMREC: Boolean, isLead: Boolean): String? {
        if (type == 1) {
            if (size != null) {
                val height = size.height
                if (isMREC && height > 249) {
                    return "banner_" + id + "MREC"
                } else if (isLead && height > 89 && size.width >= 728) {
                    return "banner_" + id + "LEAD"
                } else if (height > 49) {
                    return "banner_$id"
                }
            }
        } else {
            var prefix = when (type) {
                2 -> "inter_"
                4 -> "reward_"
                8 -> "native_"
                64 -> "openapp_"
                else -> if (type and 8 == 8
                    && type and 8.inv() == 1
                ) "banner_native_" else null
            }
            if (prefix != null) return prefix + id
        }
        return null
    }

    @Throws(JSONException::class)
    fun getParsedSettings(): MediationConfig {
        // A parse failure throws before anything is cached, so the next call parses again.
        return parsedSettings ?: MediationConfig(settingsJson).also { parsedSettings = it }
    }

    /**
     * The settings value stored under the placement key built from [prefix], or null.
     */
    fun readRemoteField(prefix: String, type: Int, size: AdSize?, isMREC: Boolean, isLead: Boolean): String? {
        val key = buildPlacement(prefix, type, size, isMREC, isLead) ?: return null
        return try {
            // An empty value is treated the same as a missing key.
            getParsedSettings().optString(key).takeIf { it.isNotEmpty() }
        } catch (e: JSONException) {
            null
        }
    }

    /**
     * Level and settings are ignored here, so entries that differ only in those count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return (other is NetworkData
                && network == other.network
                && label == other.label)
    }

    override fun hashCode(): Int {
        return network.hashCode() * 31 + label.hashCode()
    }

    override fun toString(): String {
        return getUniqueKey()
    }
}
