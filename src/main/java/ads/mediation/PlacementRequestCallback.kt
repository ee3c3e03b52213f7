/*
 * Turns the outcome of a single mediation network request into a WaterfallAdInfo and hands it to
 * the placement request's future. A successful fetch is used directly. If there is no fill but the
 * auction result is a TmnAuctionResult, the audit's fallback network result is used when one
 * exists. Test-suite requests get a plain record of the attempt. In every other case the callback
 * orders the fallback modes from the ad type, the ad unit's default mode and the bid token price,
 * then lets placementRequest.selectFill choose a fill. Each branch completes its future with a
 * value, never an exception, before that future is propagated.
 */
package ads.mediation

import com.fyber.fairbid.common.concurrency.Futures
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.NetworkResult
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.fyber.fairbid.sdk.placements.WaterfallAuditResult

/**
 * Holds what was captured when the network request started. The auction result is nullable, and
 * only its TmnAuctionResult subtype changes the outcome.
 */
class PlacementRequestCallback(
    val placementRequest: PlacementRequestFactory,
    val requestStartTime: Long,
    val waterfallAuditResult: WaterfallAuditResult,
    val auctionResult: TimedAdUnit?,
    val placementRequestFuture: SettableFuture<Any?>,
) : SettableFuture.Listener<NetworkResult> {
    override fun onComplete(networkResult: NetworkResult?, error: Throwable?) {
        val requestStartTime = requestStartTime
        val auctionResult = auctionResult
        val placementRequest = placementRequest
        val waterfallAuditResult = waterfallAuditResult
        @Suppress("UNCHECKED_CAST")
        networkResult as NetworkResult?
        val endTime = placementRequest.clockHelper.currentTimeMillis()
        val defaultAuctionType = PlacementRequestResult.MarketplaceListener.FallbackDefault
        val result: WaterfallAdInfo? =
            if (networkResult?.fetchResult?.isSuccess == true) {
                // we have a fill
                val auctionType =
                    if (auctionResult is TmnAuctionResult)
                        defaultAuctionType
                    else PlacementRequestResult.MarketplaceListener.Standard
                WaterfallAdInfo(
                    placementRequest.placement,
                    placementRequest.adUnit,
                    placementRequest.mediationRequest,
                    requestStartTime,
                    endTime,
                    waterfallAuditResult,
                    auctionResult,
                    placementRequest.waterfallAdapter,
                    networkResult,
                    auctionType
                )
            } else if (auctionResult is TmnAuctionResult) {
                // we don't have a fill, but the TMN Auction was won
                val tmnModel = waterfallAuditResult.fallbackNetworkResult
                // If the TmnAuctionResult was won but the audit has no fallback network result,
                // result stays null and control moves on to the test-suite or failure path below.
                if (tmnModel != null) {
                    WaterfallAdInfo(
                        placementRequest.placement,
                        placementRequest.adUnit,
                        placementRequest.mediationRequest,
                        requestStartTime,
                        endTime,
                        waterfallAuditResult,
                        auctionResult,
                        placementRequest.waterfallAdapter,
                        tmnModel,
                        defaultAuctionType
                    )
                } else {
                    Logger.debug("PlacementRequest - The auction returned a TMN fill but there's none available")
                    null
                }
            } else {
                null
            }

        // we need to create the proper future in case of failure, because we have to select the proper fallback mode
        val future =
            if (result != null) {
                // A non-null result from either fill case is wrapped in an already completed
                // future.
                SettableFuture.create<Any>().also {
                    it.set(result)
                }
            } else if (placementRequest.mediationRequest.isTestSuiteRequest) {
                // Test-suite requests skip fallback selection entirely. They get a WaterfallAdInfo
                // built without a network result or fill type argument.
                SettableFuture.create<Any>().also {
                    it.set(
                        WaterfallAdInfo(
                            placementRequest.placement,
                            placementRequest.adUnit,
                            placementRequest.mediationRequest,
                            requestStartTime,
                            endTime,
                            waterfallAuditResult,
                            auctionResult,
                            placementRequest.waterfallAdapter
                        )
                    )
                }
            } else {
                // The error given to FetchError.from is the thrown error when networkResult is
                // null or reports success. For a failed fetch it is built from the failure
                // message, which defaults to "Unknown error". That message is wrapped as
                // MessageError when the network model type is 3 and as GenericError otherwise. Its
                // attempts are passed on to selectFill.
                val fetchError =
                    FetchError.from(
                        if (networkResult != null) {
                            if (networkResult.fetchResult.isSuccess) {
                                error
                            } else {
                                if (networkResult.networkModel.type == 3) {
                                    FetchError.MessageError(
                                        networkResult.fetchResult.fetchFailure?.message
                                            ?: "Unknown error"
                                    )
                                } else {
                                    FetchError.GenericError(
                                        networkResult.fetchResult.fetchFailure?.message
                                            ?: "Unknown error"
                                    )
                                }
                            }
                        } else {
                            error
                        }
                    )

                val adUnit = placementRequest.adUnit
                // Banners only ever fall back to the waterfall. Other ad types order their modes
                // by the ad unit's default mode, and the first entry is tried first.
                val fallbackModes =
                    if (placementRequest.placement.adType == Constants.AdType.BANNER) {
                        listOf(FallbackMode.WATERFALL)
                    } else {
                        when (adUnit.defaultMode) {
                            AuctionType2.EXCHANGE -> {
                                listOf(FallbackMode.EXCHANGE, FallbackMode.WATERFALL)
                            }
                            AuctionType2.WATERFALL, AuctionType2.WATERFALL_AFTER_EXCHANGE -> {
                                listOf(FallbackMode.WATERFALL, FallbackMode.EXCHANGE)
                            }
                            AuctionType2.PRICE -> {
                                // For example, a bid token price of 1.5 against a fallback pricing
                                // value of 1.2 gives 0.3, so exchange comes first. A price of 1.0
                                // gives -0.2, so waterfall comes first. A missing fallback counts
                                // as 0.0, and a missing bid token price leaves only the waterfall.
                                val bidTokenPrice = placementRequest.waterfallAdapter.price()
                                if (bidTokenPrice != null) {
                                    val networkResultPrice =
                                        bidTokenPrice.toDouble() -
                                            (waterfallAuditResult.fallbackNetworkResult?.pricingValue ?: 0.0)
                                    if (networkResultPrice >= 0.0) {
                                        listOf(FallbackMode.EXCHANGE, FallbackMode.WATERFALL)
                                    } else {
                                        listOf(FallbackMode.WATERFALL, FallbackMode.EXCHANGE)
                                    }
                                } else {
                                    listOf(FallbackMode.WATERFALL)
                                }
                            }
                            // NONE gives an empty list, so selectFill receives no fallback mode to
                            // try, and shouldSendNoExchange below is false.
                            AuctionType2.NONE -> listOf()
                        }
                    }
                // this overrides WATERFALL as WATERFALL_AFTER_EXCHANGE, if
                // it isn't the first fallback mode
                val adjustedFallbackModes =
                    fallbackModes.mapIndexed { index: Int, fallbackMode: FallbackMode ->
                        if (index > 0 && fallbackMode == FallbackMode.WATERFALL) {
                            // For example, [EXCHANGE, WATERFALL] becomes [EXCHANGE,
                            // WATERFALL_AFTER_EXCHANGE], while [WATERFALL, EXCHANGE] and
                            // [WATERFALL] stay unchanged because WATERFALL is first.
                            FallbackMode.WATERFALL_AFTER_EXCHANGE
                        } else {
                            fallbackMode
                        }
                    }
                // The selected fill supplies the network result, end time and fill type of the
                // final WaterfallAdInfo, and its network result may be null.
                val selectedFill =
                    placementRequest.selectFill(
                        adjustedFallbackModes,
                        waterfallAuditResult,
                        placementRequest.waterfallAdapter,
                        fetchError.attempts
                    )
                val adapter = placementRequest.waterfallAdapter
                // True only while the waterfall adapter's adLoadState is NOT_LOADED.
                val shouldTrackBidTokenNotLoaded =
                    adapter.adLoadState == ExchangeFallback2.AdLoadState.NOT_LOADED
                // an exchange fallback was possible, but it wasn't loaded and no fill was selected
                val shouldSendNoExchange =
                    adjustedFallbackModes.contains(FallbackMode.EXCHANGE) &&
                            shouldTrackBidTokenNotLoaded &&
                            selectedFill.networkResult == null
                // A BidCallback(1) reason is attached only when exchange was among the modes, the
                // adapter's ad was not loaded and no fill was selected. In every other case
                // noBidReason is null.
                val noBidReason =
                    if (shouldSendNoExchange)
                        PlacementRequestResult.MarketplaceListener.BidCallback(
                            1
                        )
                    else null
                // Even without a fill, the failure path completes with a WaterfallAdInfo rather
                // than an exception, so downstream code reads the fill type and the no-bid reason
                // from it.
                val finalResult = WaterfallAdInfo(
                    placementRequest.placement,
                    placementRequest.adUnit,
                    placementRequest.mediationRequest,
                    requestStartTime,
                    selectedFill.endTime,
                    waterfallAuditResult,
                    auctionResult,
                    placementRequest.waterfallAdapter,
                    selectedFill.networkResult,
                    selectedFill.fillType,
                    noBidReason
                )
                val failureFuture = SettableFuture.create<Any>()
                failureFuture.set(finalResult)
                failureFuture
            }

        // Each branch above has already set its future before this call, so placementRequestFuture
        // receives exactly one WaterfallAdInfo, passed on through the request's executor service.
        Futures.propagate(future, placementRequestFuture,placementRequest.executorService)
    }
}
