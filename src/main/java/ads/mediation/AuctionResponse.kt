package ads.mediation

import com.fyber.fairbid.mediation.display.NetworkModel
import com.fyber.fairbid.sdk.ads.PMNAd

class ProgrammaticAuctionResponse(
    val pmnAd: PMNAd,
    private val programmaticNetworks: List<NetworkModel>,
    startTime: Long,
    expiryTime: Long,
    private val adUnit: AuctionData
): TimedAdUnit(startTime, expiryTime, adUnit) {

    override fun getAdUnit(): AuctionData {
        return adUnit
    }

    // Callers read these under other names.
    val networkModels: List<NetworkModel> get() = programmaticNetworks
    val auctionData: AuctionData get() = adUnit
}

/** The programmatic auction result under the names its callers use. */
typealias ProgrammaticBid = ProgrammaticAuctionResponse
