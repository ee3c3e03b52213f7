/*
 * Implements ImpressionData with the four values the caller passes and fixed placeholders for the
 * rest.
 */
package ads.mediation

import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.PlacementType

/**
 * Impression data when the shown ad's network result cannot provide any: no payout, no demand source.
 */
class UnavailableImpressionData(
    override val placementType: PlacementType,
    override val impressionDepth: Int,
    override val countryCode: String?,
    override val variantId: String?
) : ImpressionData {
    /**
     * Payout is always 0.0 in USD with accuracy UNDISCLOSED, whatever the placement.
     */
    override val netPayout: Double get() = 0.0
    override val currency: String get() = "USD"
    override val priceAccuracy: ImpressionData.PriceAccuracy get() = ImpressionData.PriceAccuracy.UNDISCLOSED
    /**
     * Every source, SDK, instance, impression, advertiser, creative and campaign field returns
     * null, so readers must handle null.
     */
    override val demandSource: String? get() = null
    override val renderingSdk: String? get() = null
    override val renderingSdkVersion: String? get() = null
    override val networkInstanceId: String? get() = null
    override val impressionId: String? get() = null
    override val advertiserDomain: String? get() = null
    override val creativeId: String? get() = null
    override val campaignId: String? get() = null
}
