/*
 * Read-only details of a shown ad; only creativeIdentifier may be null.
 */
package ads

/**
 * What is known about one shown ad.
 */
interface AdImpression {
    val adType: AdType
    val cpm: Double
    val network: String
    val identifier: String
    val creativeIdentifier: String?
}
