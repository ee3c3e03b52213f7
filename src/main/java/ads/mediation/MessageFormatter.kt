/*
 * Prefixes a message with the fallback ad's placement ad type and name, separated by " - ".
 */
package ads.mediation

internal class MessageFormatter(private val ad: ExchangeFallback) : (String) -> String {

    override fun invoke(message: String): String {
        return "${ad.placement.adType} - ${ad.placement.name} - $message"
    }
}
