// Stand-in for the FairBid SDK's mediation config: the config server's answer read into placements, ad units and network models.
package com.fyber.fairbid.mediation.config

import ads.mediation.AdConfigSet
import ads.mediation.AdTypeConfig
import ads.mediation.AdapterStatus
import ads.mediation.AuctionType2
import ads.mediation.DefaultJsonConfig
import ads.mediation.MediationConfig3
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.mediation.display.NetworkModel
import com.fyber.fairbid.sdk.placements.Placement
import org.json.JSONArray
import org.json.JSONObject

/** The per-ad-type settings of the config ("sdk_configuration"). */
class SdkConfiguration(val configSet: AdConfigSet) {
    fun interstitialConfig(): AdTypeConfig = configSet.interstitialConfig
    fun rewardedConfig(): AdTypeConfig = configSet.rewardedConfig
    fun bannerConfig(): AdTypeConfig = configSet.bannerConfig
    /** Retries of a failed start. */
    fun b(): Int = configSet.get("max_retries", 3)
}

class MediationConfig(val json: JSONObject) {
    val sdkConfiguration = SdkConfiguration(AdConfigSet(json.optJSONObject("sdk_configuration") ?: JSONObject(), null))

    val exchangeData: Map<String, Any> = json.optJSONObject("exchange_data")?.let { data ->
        data.keys().asSequence().associateWith { data.get(it) }
    } ?: emptyMap()

    val placements: List<Placement> = json.optJSONArray("placements").objects().map { placement(it) }

    fun isTestSuitePopupEnabled(): Boolean = json.optBoolean("test_suite_popup", false)

    companion object {
        @JvmField
        val EMPTY = MediationConfig(JSONObject())

        fun adType(name: String): Constants.AdType = when (name.lowercase()) {
            "interstitial" -> Constants.AdType.INTERSTITIAL
            "rewarded" -> Constants.AdType.REWARDED
            "banner" -> Constants.AdType.BANNER
            else -> Constants.AdType.UNKNOWN
        }

        private fun JSONArray?.objects(): List<JSONObject> =
            if (this == null) emptyList() else (0 until length()).map { getJSONObject(it) }

        private fun mode(name: String?, default: AuctionType2): AuctionType2 =
            name?.let { runCatching { AuctionType2.valueOf(it.uppercase()) }.getOrNull() } ?: default

        private fun settings(json: JSONObject?): DefaultJsonConfig = DefaultJsonConfig().apply {
            json?.keys()?.forEach { putFromJava(it, json.get(it)) }
        }

        private fun placement(json: JSONObject): Placement {
            val adType = adType(json.optString("ad_type"))
            val adUnits = json.optJSONArray("ad_units").objects().mapIndexed { index, unit ->
                val networks = unit.optJSONArray("networks").objects().mapIndexed { order, net ->
                    NetworkModel(
                        net.getString("name").lowercase(), net.optInt("id", order), adType, net.optInt("type", 1), order,
                        net.optString("instance_id", ""), ArrayList(), HashMap(), net.optDouble("cpm", 0.0),
                        net.optDouble("pricing_value", 0.0), 0.0, 0.0, settings(net.optJSONObject("settings")),
                        net.optInt("fetch_timeout", 0)
                    )
                }
                MediationConfig3(
                    unit.optString("name", "ad unit $index"), unit.optInt("order", index), emptyList(), networks,
                    unit.optString("auction_url", ""), settings(unit.optJSONObject("settings")), AdapterStatus.UNDEFINED,
                    unit.optInt("max_retries", -1), true, mode(unit.optString("fetch_mode", null), AuctionType2.NONE),
                    mode(unit.optString("default_mode", null), AuctionType2.WATERFALL), false, unit.optString("display_name", null)
                )
            }
            return Placement(
                json.getInt("id"), json.optString("name", json.getInt("id").toString()), adType, adUnits,
                json.optBoolean("exchange_fallback", false), json.optBoolean("mediation_fallback", true)
            )
        }
    }
}
