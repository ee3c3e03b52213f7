/*
 * Prefixes each log message with the placement's ad type and name, separated by " - ".
 */
package ads.mediation

internal class DefaultLogFormatter(
    private val requestFactory: PlacementRequestFactory
): (String) -> String {

    override fun invoke(message: String): String {
        return "${requestFactory.placement.adType} - ${requestFactory.placement.name} - " + message
    }
}
