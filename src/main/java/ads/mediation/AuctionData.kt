/*
 * Reads one auction's winning response from its JSON object on demand. Every accessor parses the
 * stored object again, so nothing is cached, and missing keys give defaults instead of errors.
 * Optional text fields turn an empty or absent value into null. Expiry is kept in seconds in the
 * JSON and given in milliseconds by timeoutMillis.
 */
package ads.mediation

import org.json.JSONObject

/**
 * One auction's winner as the auction server answered it: price and demand details, the tracking urls, the
 * markup of a programmatic winner, and how long the fill stays valid (startTime + timeoutMillis).
 */
open class AuctionData(
    @JvmField val json: JSONObject,
    @JvmField val startTime: Long
) {
    /** Where impressions and clicks of the winner are reported. */
    class TrackingUrls(@JvmField val impressionUrl: String?, @JvmField val clickUrl: String?)

    /** Where the end of the show (completion) is reported. */
    class CompletionCallback(@JvmField val url: String?)

    /** The exchange response headers it was parsed from, when kept (none here). */
    open val map: Map<String, String>? get() = null

    /** The winner info of a fill that has no auction behind it: only its time. */
    class TimestampedWinnerInfo(time: Long) : AuctionData(JSONObject(), time)

    /**
     * Example: "expiration": 30 gives 30000; a missing key gives 0.
     */
    val timeoutMillis: Long
        get() = json.optLong("expiration", 0L) * 1000L

    /**
     * A missing or non-numeric price reads as 0.0.
     */
    val price: Double
        get() = json.optDouble("price", 0.0)

    fun price(): Double = price

    fun getTrackingUrls(): TrackingUrls {
        val tracking = json.optJSONObject("tracking_urls") ?: JSONObject()
        // A missing tracking_urls object is treated as empty, so both urls come back null instead
        // of failing.
        return TrackingUrls(tracking.optString("impression").ifEmpty { null }, tracking.optString("click").ifEmpty { null })
    }

    /**
     * Null when the completion_callback object is missing or its url is absent or empty.
     */
    fun getCompletionCallback(): CompletionCallback =
        CompletionCallback(json.optJSONObject("completion_callback")?.optString("url")?.ifEmpty { null })

    /**
     * Falls back to price when pricing_value is missing; for example {"price": 1.5} gives 1.5.
     */
    fun pricingValue(): Double = json.optDouble("pricing_value", price)

    /**
     * These four accessors give null, never an empty string, for a missing key or an empty value.
     */
    fun demandSource(): String? = json.optString("demand_source").ifEmpty { null }

    fun advertiserDomain(): String? = json.optString("advertiser_domain").ifEmpty { null }

    fun creativeId(): String? = json.optString("creative_id").ifEmpty { null }

    fun campaignId(): String? = json.optString("campaign_id").ifEmpty { null }

    /** Seconds the fill stays valid; 0 = no expiry. */
    fun a(): Long = json.optLong("expiration", 0L)

    /** Kind of winner: "exchange" or "pmn" (programmatic). */
    fun h(): String = json.optString("type", "exchange")

    /** The programmatic winner: network and instance. */
    fun k(): JSONObject? = json.optJSONObject("pmn")

    /** The winner's ad markup. */
    fun j(): String? = json.optString("markup").ifEmpty { null }

    /** The exchange response body handed to the marketplace. */
    fun l(): String? = json.optString("ad_response").ifEmpty { null }

    /** The winner's name (network or exchange). */
    fun n(): String = json.optString("winner", "")

    /** Status of the auction: "fill" or the reason there is none. */
    fun o(): String = json.optString("status", "fill")
}
