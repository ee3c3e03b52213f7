/*
 * Turns an auction's TimedAdUnit into a future NetworkResult, choosing the branch by the result's
 * concrete type, then hands that future to a PlacementRequestCallback on the owner's executor.
 * Programmatic bids and exchange responses are processed by a new NetworkAuctionHandler built from
 * the owner's dependencies. A TMN result reuses the network result already held by the waterfall
 * audit. Configuration responses, URL-less auction data, a null result and thrown errors become
 * failed futures. The start time, the audit result, the raw result and the outer resultFuture are
 * all passed through to the callback.
 */
package ads.mediation

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.internal.a_2
import com.fyber.fairbid.mediation.NetworkResult
import com.fyber.fairbid.sdk.placements.WaterfallAuditResult

class AuctionResultListener(
    val owner: PlacementRequestFactory,
    val waterfallAuditResult: WaterfallAuditResult,
    val startTime: Long,
    val resultFuture: SettableFuture<Any?>
) : SettableFuture.Listener<TimedAdUnit> {
    override fun onComplete(
        result: TimedAdUnit?,
        t: Throwable?
    ) {
        // A null result, or any type not listed, falls to the else branch.
        val auctionFuture = when (result) {
            is TmnAuctionResult -> {
                SettableFuture.create<NetworkResult>().apply {
                    // The value read from the audit result's d completes the future when it is
                    // non-null; otherwise the future fails with NoNetworkResult.
                    val networkResult = waterfallAuditResult.d
                    if (networkResult != null) {
                        set(networkResult)
                    } else {
                        setException(FetchError.NoNetworkResult())
                    }
                }
            }

            is ProgrammaticBid -> {
                // The programmatic branch logs through DefaultLogFormatter, and the exchange
                // branch below logs through AdLogFormatter; both use the same AuctionAgent prefix.
                NetworkAuctionHandler(
                    owner.placement,
                    owner.requestCallback,
                    owner.mediationRequest,
                    owner.adapterPool,
                    owner.screenUtils,
                    owner.fetchResultFactory,
                    owner.analyticsReporter,
                    owner.clockHelper,
                    owner.executorService,
                    false,
                    PrefixedLogger("AuctionAgent", owner, DefaultLogFormatter(owner))
                ).processProgrammaticResponse(result)
            }

            is ExchangeAuctionResponse -> {
                val sdkConfiguration = owner.mediationConfig.sdkConfiguration
                // The value looked up for this ad type and SDK configuration can switch off the
                // marketplace; when the key is absent it defaults to false. When it is true, the
                // exchange response is discarded: an auction failure is reported and the future
                // fails with MarketplaceDisabled.
                if (a_2.a(owner.placement.adType, sdkConfiguration).get("disable_marketplace", false)) {
                    owner.analyticsReporter.reportAuctionFailure(
                        owner.mediationRequest,
                        owner.requestCallback,
                        owner.placement
                    )

                    SettableFuture.create<NetworkResult>()
                        .apply {
                            setException(FetchError.MarketplaceDisabled())
                        }
                } else {
                    NetworkAuctionHandler(
                        owner.placement,
                        owner.requestCallback,
                        owner.mediationRequest,
                        owner.adapterPool,
                        owner.screenUtils,
                        owner.fetchResultFactory,
                        owner.analyticsReporter,
                        owner.clockHelper,
                        owner.executorService,
                        false,
                        PrefixedLogger("AuctionAgent", owner, AdLogFormatter(owner))
                    ).processExchangeResponse(result)
                }
            }

            is ConfigurationResponse -> {
                SettableFuture.create<NetworkResult>().apply {
                    setException(FetchError.ConfigurationError())
                }
            }

            is AuctionResponseData -> {
                SettableFuture.create<NetworkResult>().apply {
                    setException(FetchError.AuctionError(Exception("No auction run - there was no url")))
                }
            }

            else -> {
                // The thrown error is passed through unchanged when there is one. A null result
                // with no error fails with a generic AuctionError.
                SettableFuture.create<NetworkResult>().apply {
                    if (t != null) {
                        Logger.debug("PlacementRequest - Auction failed - ${t.localizedMessage ?: "Unknown error"}")
                        setException(t)
                    } else {
                        setException(FetchError.AuctionError(Exception("Unknown error")))
                    }
                }
            }
        }
        // Every branch produces a future, so the callback always runs on the owner's executor once
        // that future settles.
        auctionFuture.addListener(
            PlacementRequestCallback(owner, startTime, waterfallAuditResult, result, resultFuture),
            owner.executorService
        )
    }
}
