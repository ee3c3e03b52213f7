/*
 * Mutable house-ad content with test defaults. The destination URL can be set only through the
 * constructor and is read through destinationUrl().
 */
package ads

/**
 * The app's own house ad, shown when no network has an ad.
 */
class LastPageAd(
    var headline: String = "Test Last Page Ad",
    var adText: String = "This is a house ad shown when no network has an ad.",
    private var destinationUrl: String = "https://example.com",
    var imageUrl: String? = null,
    var iconUrl: String? = null
) {
    fun destinationUrl(): String = destinationUrl
}
