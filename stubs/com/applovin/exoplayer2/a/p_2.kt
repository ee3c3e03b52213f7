// Stand-in for the FairBid branch of the merged class com/applovin/exoplayer2/a/p_2.kt (not buildable yet: it mixes ExoPlayer and Yandex internals): the auction server's answer turned into the auction result.
package com.applovin.exoplayer2.a

import ads.mediation.AuctionData
import ads.mediation.AuctionRequest
import ads.mediation.AuctionRequestResponse
import ads.mediation.AuctionRequestResponseHandler
import ads.mediation.ExchangeAuctionResponse
import ads.mediation.FetchError
import ads.mediation.FillStatus
import ads.mediation.FillTimestamp
import ads.mediation.ParsedAdResponse
import ads.mediation.ProgrammaticAuctionResponse
import ads.mediation.TmnAuctionResult
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.mediation.display.NetworkModel
import com.fyber.fairbid.sdk.ads.PMNAd
import java.util.concurrent.TimeoutException

/**
 * The auction request's reply listener ([e] the AuctionRequest, [f] its response handler, [g] the
 * programmatic network infos, [d] the request timeout in seconds).
 */
class p_2(
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val g: Any?,
    @JvmField val d: Int,
) : SettableFuture.Listener<AuctionRequestResponse> {

    override fun onComplete(result: AuctionRequestResponse?, error: Throwable?) {
        val auctionRequest = e as AuctionRequest
        val handler = f as AuctionRequestResponseHandler
        val now = System.currentTimeMillis()
        val start = auctionRequest.startTimeMillis
        val elapsed = now - start
        val placement = auctionRequest.placement
        val auctionResult = auctionRequest.auctionResult
        val logger = auctionRequest.auctionAgent
        if (result != null) {
            auctionRequest.analyticsReporter.reportNetworkRequestResult(
                auctionRequest.mediationRequest, auctionRequest.adUnit, elapsed, result.c, auctionRequest.fallback
            )
            if (result.c == 204) {
                // A 204 is the exchange's no fill: the waterfall (traditional mediation) result stands.
                AuctionRequest.postAuctionFinished(placement.id, FillStatus.NO_FILL)
                logger.log("Request success - returned `no fill` response - 204")
                auctionResult.set(TmnAuctionResult(start, now))
            } else if (result.b.length() > 0) {
                logger.logFormat("Request success - returned status code -> %d - response -> %s", result.c, result.b.toString())
                val auctionData = AuctionData(result.b, start)
                if (auctionData.o() != "fill") {
                    AuctionRequest.postAuctionFinished(placement.id, FillStatus.ERROR)
                    auctionResult.setException(FetchError.AuctionError(Exception(auctionData.o())))
                } else {
                    AuctionRequest.postAuctionFinished(placement.id, FillStatus.FILL)
                    if (auctionData.h() == "pmn") {
                        val pmn = auctionData.k()
                        val pmnAd = PMNAd(pmn?.optString("network") ?: auctionData.n(), auctionData.j())
                        auctionResult.set(ProgrammaticAuctionResponse(pmnAd, auctionRequest.networkModels, start, now, auctionData))
                    } else {
                        val parsed = ParsedAdResponse(result.b, result.a, auctionData.price)
                        auctionResult.set(ExchangeAuctionResponse(auctionData, parsed, FillTimestamp.Local(now)))
                    }
                }
            } else {
                logger.logFormat("Request finish - returned status code -> %s - empty response", result.c)
                auctionResult.setException(FetchError.AuctionError(Exception(handler.errorMessage ?: "")))
            }
        }
        if (error != null) {
            if (com.fyber.fairbid.common.concurrency.a_2.a(error)) {
                logger.log("Auction request timed out after $d seconds")
                val timeout = error.cause as? TimeoutException ?: TimeoutException(error.message)
                if (auctionResult.setException(FetchError.AuctionError(timeout))) {
                    AuctionRequest.postAuctionFinished(placement.id, FillStatus.TIMEOUT)
                }
            } else {
                logger.logFormat("Auction - exception performing the request %s", error.localizedMessage)
                if (auctionResult.setException(FetchError.AuctionError(error))) {
                    AuctionRequest.postAuctionFinished(placement.id, FillStatus.ERROR)
                }
            }
        }
    }
}
