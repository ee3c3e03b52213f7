/*
 * A timed auction answer whose accessors auction() and pricing() both read auctionData, which
 * subclasses may override. UNKNOWN has no data, no message, and zero start and expiry times.
 */
package ads.mediation

/**
 * What an auction (or a network's last request) answered: the winner's [AuctionData], or nothing ([UNKNOWN]).
 */
open class AdResponse(
    open val auctionData: AuctionData?,
    @JvmField val message: String? = null,
    startTime: Long = 0L,
    expiryTime: Long = 0L,
) : TimedAdUnit(startTime, expiryTime, auctionData) {
    fun auction(): AuctionData? = auctionData

    /** The auction's pricing (its winner data). */
    fun pricing(): AuctionData? = auctionData

    companion object {
        /** No answer known. */
        @JvmField
        val UNKNOWN = AdResponse(null)
    }
}

/**
 * The auction answer, as the exchange fallback names it.
 */
typealias AdResponse2 = AdResponse
