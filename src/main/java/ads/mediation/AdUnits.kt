/*
 * Gives placements and waterfall audits an ad unit view. The placement's raw unit list and the
 * audit's unit object are cast to AdUnit unchecked, so a wrong element type fails only where it is
 * used. A default unit is picked from the list, and per-unit options and auction settings are read
 * from the unit's format config. Each options access builds a new wrapper, so nothing is cached.
 */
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

/**
 * An ad unit's own options; [autoRequestingEnabled] (also read as `c`) is null when the ad unit
 * leaves auto-requesting to the placement and global settings.
 */
class AdUnitOptions(private val format: DefaultJsonConfig) {
    /**
     * The key is read from the format config on every access, so later changes to that config show
     * through.
     */
    val autoRequestingEnabled: Boolean? get() = format.get<Boolean?>("auto_requesting_enabled")
    val c: Boolean? get() = autoRequestingEnabled
}

/** The ad unit's options, also read as `g`. */
val AdUnit.options: AdUnitOptions get() = AdUnitOptions(format)
val AdUnit.g: AdUnitOptions get() = options

/** The default ad unit, as a property. */
@get:JvmName("defaultAdUnitOf")
val Placement.defaultAdUnit: AdUnit get() = getDefaultAdUnit()

/** The ad unit's auction url and settings, under the names the exchange fallback reads. */
val AdUnit.auctionConfig: String get() = title
/**
 * Both return the ad unit's own title and format objects as they are, with no parsing.
 */
val AdUnit.configuration: DefaultJsonConfig get() = format
