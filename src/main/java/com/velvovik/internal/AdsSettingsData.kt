/*
 * Gson model of one manager's mediation settings. It is filled from the ad service's answer, from
 * the copy cached in preferences, or from a raw resource bundled with the app. The companion
 * loaders return null on any read or parse failure instead of throwing, and they also return null
 * when the key or resource is missing. mergeFrom lays a newer set over this one field by field,
 * where a sentinel value (0, -1 or null) means the newer set gave no value.
 */
package com.velvovik.internal

import android.content.Context
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.velvovik.internal.mediation.NetworkData
import com.velvovik.internal.services.PrefsHelper

/**
 * Mediation settings of one manager, as the ad service sends them. Floors are indexed like
 * [networks]; -1 in an interval means "not provided".
 */
internal class AdsSettingsData {
    @SerializedName("session")
    var sessionCount = 0
    @SerializedName("ip")
    var ipAddress: String? = null
    @SerializedName("country")
    var country: String? = null
    @SerializedName("country3")
    var countryIso3: String? = null
    @SerializedName("region")
    var region: String? = null
    /**
     * Gson keeps field initializers when the class has a no-arg constructor, so -1 remains when
     * the answer lacks the key.
     */
    @SerializedName("bannerRefresh")
    var bannerRefreshSeconds = -1
    @SerializedName("interInterval")
    var interstitialInterval = -1
    /**
     * Here 0 means "not given" in mergeFrom, so a newer set can never clear these flags back to 0.
     */
    @SerializedName("analytics")
    var analyticsFlags = 0
    @SerializedName("revShare")
    var revenueShare = -1
    @SerializedName("privacyRegion")
    var privacyRegion: String? = null
    @SerializedName("privacy")
    var privacyFlags = 0
    @SerializedName("consent")
    var consentMode = 0
    @SerializedName("bannerFloors")
    var bannerFloors = FloatArray(0)
    @SerializedName("interFloors")
    var interstitialFloors = FloatArray(0)
    @SerializedName("rewardFloors")
    var rewardedFloors = FloatArray(0)
    @SerializedName("networks")
    var networks: List<NetworkData> = ArrayList()
    @SerializedName("ready")
    var ready = false
    @SerializedName("testAppId")
    var testAppId: String? = null
    @SerializedName("waterfall")
    var waterfall: String? = null
    @SerializedName("enabled")
    var isEnabled = true
    @SerializedName("psvEndless")
    var psvEndless = 0

    /**
     * Takes the values the other settings provide; the networks and floors stay.
     */
    fun mergeFrom(other: AdsSettingsData) {
        // Only a positive session count is taken; 0 or a negative count keeps the current one.
        if (other.sessionCount > 0) sessionCount = other.sessionCount
        other.ipAddress?.let { ipAddress = it }
        other.country?.let { country = it }
        other.countryIso3?.let { countryIso3 = it }
        other.region?.let { region = it }
        // Here 0 counts as a value: a newer refresh of 0 replaces a current 30, while a newer -1
        // keeps the 30.
        if (other.bannerRefreshSeconds > -1) bannerRefreshSeconds = other.bannerRefreshSeconds
        if (other.interstitialInterval > -1) interstitialInterval = other.interstitialInterval
        if (other.analyticsFlags != 0) analyticsFlags = other.analyticsFlags
        if (other.revenueShare > -1) revenueShare = other.revenueShare
        other.privacyRegion?.let { privacyRegion = it }
        if (other.privacyFlags != 0) privacyFlags = other.privacyFlags
        if (other.consentMode != 0) consentMode = other.consentMode
        other.waterfall?.let { waterfall = it }
        // isEnabled is always copied, so a newer set with no "enabled" key turns it back on,
        // because its default is true.
        isEnabled = other.isEnabled
    }

    companion object {
        /**
         * The copy the last settings request stored, or null.
         */
        fun loadFromPrefs(context: Context, key: String): AdsSettingsData? {
            return try {
                // A missing key returns null without parsing; a damaged entry is caught below and
                // also gives null.
                val json = PrefsHelper.getPreferences(context).getString(key, null) ?: return null
                Gson().fromJson(json, AdsSettingsData::class.java)
            } catch (e: Throwable) {
                null
            }
        }

        /**
         * Settings bundled with the app as a raw resource named like the key, or null.
         */
        fun loadDefaults(context: Context, key: String): AdsSettingsData? {
            return try {
                // The resource is looked up by name at run time, and an id of 0 means no raw
                // resource has that name.
                val id = context.resources.getIdentifier(key, "raw", context.packageName)
                if (id == 0) return null
                // use closes the stream even when reading fails.
                val json = context.resources.openRawResource(id).bufferedReader().use { it.readText() }
                Gson().fromJson(json, AdsSettingsData::class.java)
            } catch (e: Throwable) {
                null
            }
        }
    }
}
