package ads.mediation

import com.fyber.fairbid.mediation.display.NetworkModel
import com.fyber.fairbid.sdk.ads.PMNAd

internal class AuctionResponse(
    private val pmnAd: PMNAd,
    private val programmaticNetworks: List<NetworkModel>,
    startTime: Long,
    expiryTime: Long,
    private val adUnit: AuctionData
): TimedAdUnit(startTime, expiryTime, adUnit) {

    override fun getAdUnit(): AuctionData {
        return adUnit
    }
}
