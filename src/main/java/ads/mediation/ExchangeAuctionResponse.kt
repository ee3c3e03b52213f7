/*
 * Pairs an auction's winning data with its parsed response and fill time; price is read from the
 * parsed response on every access.
 */
package ads.mediation

/**
 * An auction won by the exchange: the winner's data, its parsed ad response (markup and price) and when the fill
 * arrived.
 */
class ExchangeAuctionResponse(
    override val auctionData: AuctionData,
    @JvmField val adResponse: ParsedAdResponse,
    @JvmField val fillTimestamp: FillTimestamp?
) : AdResponse(auctionData) {
    val price: Double
        get() = adResponse.price
}
