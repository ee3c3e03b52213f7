package ads.mediation

/**
 * What an auction (or a network's last request) answered: the winner's [AuctionData], or nothing ([UNKNOWN]).
 */
open class AdResponse(@JvmField val auctionData: AuctionData?, @JvmField val message: String? = null) {
    fun auction(): AuctionData? = auctionData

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
