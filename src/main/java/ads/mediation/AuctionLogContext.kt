/*
 * Formats log lines as "adType - placementName - message" for one auction request, reading both
 * values on every call.
 */
package ads.mediation

/** Prefixes an auction's log messages with its ad type and placement name. */
class AuctionLogContext(private val auctionRequest: AuctionRequest) : (String) -> String {
    override fun invoke(message: String) =
        "${auctionRequest.placement.adType} - ${auctionRequest.placement.name} - $message"
}
