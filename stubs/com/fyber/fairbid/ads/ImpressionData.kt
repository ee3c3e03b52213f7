// Stand-in for the FairBid SDK impression data of a shown ad (the public interface) and the placement data the
// public-API stand-in hands out (PlacementImpressionData).
package com.fyber.fairbid.ads

interface ImpressionData {
    enum class PriceAccuracy { PREDICTED, PROGRAMMATIC, UNDISCLOSED }

    val netPayout: Double
    val currency: String
    val priceAccuracy: PriceAccuracy
    val demandSource: String?
    val renderingSdk: String?
    val renderingSdkVersion: String?
    val networkInstanceId: String?
    val placementType: PlacementType
    val countryCode: String?
    val impressionId: String?
    val advertiserDomain: String?
    val creativeId: String?
    val campaignId: String?
    val impressionDepth: Int
    val variantId: String?
    val jsonString: String?
        get() = null

    /**
     * Every filled placement reports payout 0.001 and one demand source; the SDK reports the
     * winning network's values.
     */
    companion object {
        /** The ad of a placement: served by the DT Exchange marketplace. */
        @JvmStatic
        fun of(placementId: String): ImpressionData = PlacementImpressionData(
            "Digital Turbine Exchange", placementId, "creative-$placementId", "Digital Turbine Exchange", 0.001)

        /** Placeholder data of a placement with no ad: no demand source. */
        @JvmStatic
        fun none(placementId: String): ImpressionData = PlacementImpressionData(null, placementId, null, null, 0.0)
    }
}

class PlacementImpressionData(
    override val demandSource: String?,
    override val networkInstanceId: String?,
    override val creativeId: String?,
    override val renderingSdk: String?,
    override val netPayout: Double
) : ImpressionData {
    override val currency: String get() = "USD"
    override val priceAccuracy: ImpressionData.PriceAccuracy get() = ImpressionData.PriceAccuracy.PROGRAMMATIC
    override val renderingSdkVersion: String? get() = null
    /**
     * Always INTERSTITIAL, even for rewarded placements, unlike the SDK, which reports the
     * placement's own type.
     */
    override val placementType: PlacementType get() = PlacementType.INTERSTITIAL
    override val countryCode: String? get() = null
    override val impressionId: String? get() = null
    override val advertiserDomain: String? get() = null
    override val campaignId: String? get() = null
    override val impressionDepth: Int get() = 0
    override val variantId: String? get() = null
}
