package ads.mediation

/**
 * The auction's answer that the traditional mediation (the waterfall) wins: the exchange had no
 * fill, or no auction was run. Carries when the auction started and ended.
 */
open class TmnAuctionResult(startTime: Long, endTime: Long) :
    AdResponse(AuctionData.TimestampedWinnerInfo(endTime), null, startTime, endTime)

/** The same result under the name the placement request uses. */
typealias AuctionTiming = TmnAuctionResult

/** An auction answer that asks the SDK to refresh its configuration. */
class ConfigurationResponse(auctionData: AuctionData?) : AdResponse(auctionData)

/** An auction answer with data but no auction run (there was no url). */
class AuctionResponseData(auctionData: AuctionData?) : AdResponse(auctionData)
