/*
 * The constructor fields are fixed; only autoRequest is mutable, and it starts null.
 */
package ads.mediation

/**
 * The request part of an analytics event.
 */
class AdRequestData(
    val requestId: Any?,
    val mediationSessionId: Any?,
    val requestType: Any?,
    val placementId: Int,
    val bannerSize: Any?,
    val refreshMode: Any?
) {
    var autoRequest: Boolean? = null
}
