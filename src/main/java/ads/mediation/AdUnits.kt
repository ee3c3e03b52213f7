package ads.mediation

import com.fyber.fairbid.sdk.placements.Placement

/**
 * The ad unit of a placement, as its callers name it.
 */
typealias AdUnit = MediationConfig3

/**
 * A placement's ad units, as its callers read them.
 */
@Suppress("UNCHECKED_CAST")
val Placement.adUnits: List<AdUnit>
    get() = adUnitList as List<AdUnit>

/**
 * The first ad unit of the placement, else the empty one.
 */
fun Placement.getDefaultAdUnit(): AdUnit = adUnits.firstOrNull() ?: MediationConfig3.EMPTY

/**
 * The ad unit an audit belongs to, as its callers read it.
 */
val com.fyber.fairbid.sdk.placements.WaterfallAuditResult.b: AdUnit
    get() = adUnitObject as AdUnit
