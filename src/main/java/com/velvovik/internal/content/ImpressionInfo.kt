/*
 * Snapshots an ad's type, identifiers and network into an AdImpression. Its per-impression price
 * is adjusted by the analytics revenue multiplier and rounded to six decimals.
 */
package com.velvovik.internal.content

import com.velvovik.internal.services.ServiceLocator
import text.TextUtils2
import kotlin.math.round
import ads.AdImpression
import ads.AdType

class ImpressionInfo(ad: AdImpression, cpm: Double, priceAccuracy: Int) : AdImpression {

    override val adType: AdType = ad.adType
    override val identifier: String = ad.identifier
    override val creativeIdentifier: String? = ad.creativeIdentifier

    val priceAccuracy: Int = priceAccuracy

    /**
     * For example, cpm 0.0025 with multiplier 1.2 gives 0.003, and priceAccuracy 2 always yields
     * 0.
     */
    val price: Double = if (priceAccuracy == 2) {
        0.0
    } else {
        val analytics = ServiceLocator.analytics
        val eventMask = analytics.flags
        // Multiplier is skipped only for 0x80/0x100 masks without 0x200
        val multiplier = if ((eventMask and 0x200) != 0x200
            && ((eventMask and 0x80) == 0x80 || (eventMask and 0x100) == 0x100)
        ) {
            1.0f
        } else {
            // Used when bit 0x200 is set, or when neither 0x80 nor 0x100 is set.
            analytics.revenueMultiplier
        }
        round(cpm * multiplier * 1000000) / 1000000
    }

    /**
     * Converts the per-impression price back to a per-thousand value, so 0.003 gives 3.0.
     */
    override val cpm: Double
        get() = price * 1000

    /**
     * The exchange name is reported only for the checked network when its identifier contains a
     * slash.
     */
    override val network: String = if (ad.network == "AdMob"
        && TextUtils2.contains(identifier, '/')
    ) {
        "CASExchange"
    } else {
        ad.network
    }
}
