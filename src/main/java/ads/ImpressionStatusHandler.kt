/*
 * An AdCallback extension whose onImpression has no default body and must be implemented.
 */
package ads

/**
 * Implemented by an [AdCallback] that also wants the paid impression.
 */
interface ImpressionStatusHandler : AdCallback {
    fun onImpression(ad: AdImpression)
}
