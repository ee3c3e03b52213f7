/*
 * Builds and holds the impression data reported for a shown ad. ImpressionDataFactory reads a
 * NetworkResult's model and adapter, derives price accuracy from the cpm and the model's d value,
 * and looks up the device country and the current session's impression count for the placement. It
 * returns an ImpressionDataInternal, or UnavailableImpressionData when the result has no adapter.
 * Currency is fixed to USD, and toString lists every field including jsonString.
 */
package ads.mediation

import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.PlacementType
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.internal.Utils
import com.fyber.fairbid.internal.e_2
import com.fyber.fairbid.mediation.NetworkResult
import com.fyber.fairbid.sdk.session.UserSessionTracker
import java.util.Locale

class ImpressionDataInternal(
    override val netPayout: Double,
    override val priceAccuracy: ImpressionData.PriceAccuracy,
    override val demandSource: String?,
    override val renderingSdk: String,
    override val renderingSdkVersion: String,
    override val networkInstanceId: String?,
    override val placementType: PlacementType,
    override val countryCode: String?,
    override val impressionId: String?,
    override val advertiserDomain: String?,
    override val creativeId: String?,
    override val campaignId: String?,
    override val impressionDepth: Int,
    override val variantId: String
) : ImpressionData {
    /**
     * Currency is not stored; every instance reports USD, so netPayout is read as a USD amount.
     */
    override val currency: String
        get() = "USD"

    override fun toString(): String {
        return "ImpressionDataInternal{netPayout=$netPayout, currency='USD', priceAccuracy=$priceAccuracy, " +
            "demandSource='$demandSource', renderingSdk='$renderingSdk', " +
            "renderingSdkVersion='$renderingSdkVersion', networkInstanceId='$networkInstanceId', " +
            "placementType=$placementType, countryCode='$countryCode', impressionId='$impressionId', " +
            "advertiserDomain='$advertiserDomain', creativeId='$creativeId', campaignId='$campaignId', " +
            "impressionDepth=$impressionDepth, variantId='$variantId', jsonString='$jsonString'}"
    }

    object ImpressionDataFactory {
        fun create(
            networkResult: NetworkResult,
            cpm: Double,
            sessionTracker: UserSessionTracker
        ): ImpressionData {

            val networkModel = networkResult.networkModel

            // Without an adapter there is no rendering SDK name or version. The factory then
            // returns the unavailable form for the same placement type, with depth 0 and variant
            // "0".
            val adapter = networkResult.networkAdapter ?: run {
                Logger.warn("ImpressionDataInternal - the network result is incorrect: it's missing network adapter. Falling back to ImpressionDataUnavailable…")
                return UnavailableImpressionData(networkModel.c.placementType, 0, null, "0")
            }

            // Branch order matters: a cpm of 0.0 is UNDISCLOSED even when d is 1. For example, cpm
            // 2.5 with d 1 gives PREDICTED, and cpm 2.5 with d 3 gives PROGRAMMATIC.
            val precision = when {
                cpm == 0.0 -> ImpressionData.PriceAccuracy.UNDISCLOSED
                networkModel.d == 1 -> ImpressionData.PriceAccuracy.PREDICTED
                else -> ImpressionData.PriceAccuracy.PROGRAMMATIC
            }

            return ImpressionDataInternal(
                cpm,
                precision,
                networkResult.demandSource,
                adapter.marketingName,
                adapter.marketingVersion,
                networkModel.instanceId.takeIf { networkModel.d == 1 || networkModel.d == 2 },
                networkModel.c.placementType,
                e_2.b.c().applicationContext?.let { Utils.getCountryIso(it) }?.takeIf { it.isNotEmpty() }
                    ?.uppercase(Locale.ROOT),
                networkResult.impressionId,
                networkResult.advertiserDomain,
                networkResult.creativeId,
                networkResult.campaignId,
                sessionTracker.currentSession.impressionsFor(networkModel.c),
                networkModel.e.toString()
            )
        }
    }
}
