/*
 * Adds message, click, impression and finish events to the full-screen callbacks; unlike those,
 * these have no default bodies and must be implemented.
 */
package ads

/**
 * Content callbacks a banner view receives for the ad it shows.
 */
interface BannerCallback : AdCallback {
    fun onMessage(message: String)
    fun onClicked()
    fun onAdImpression(ad: AdImpression)
    fun onAdFinished(ad: AdImpression)
}
