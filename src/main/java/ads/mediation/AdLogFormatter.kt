/*
 * Prefixes a log message with the placement's ad type and name, separated by dashes.
 */
package ads.mediation

class AdLogFormatter(private val placementRequest: PlacementRequestFactory) : (String) -> String {
    override fun invoke(message: String) = "${placementRequest.placement.adType} - ${placementRequest.placement.name} - $message"

}
