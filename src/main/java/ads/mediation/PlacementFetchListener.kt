/*
 * Turns the outcome of an ad unit fetch into a FetchResult on the given future. A failure whose
 * message contains "No fill" becomes a NO_FILL result stamped with the factory clock; any other
 * failure is passed on as an exception. A ProgrammaticBid success goes to a newly built
 * NetworkAuctionHandler, whose auction future is forwarded back into the same future on the
 * owner's executor. Any other success is reported as NO_FILL.
 */
package ads.mediation

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.common.lifecycle.FetchResult
import com.fyber.fairbid.internal.ServiceLocator
import com.fyber.fairbid.mediation.request.MediationRequest
import app.color.FyberDebugDispatcher as FutureForwarder
import com.fyber.fairbid.mediation.NetworkResult

class PlacementFetchListener(
    private val future: SettableFuture<FetchResult>,
    private val placementData: PlacementMetadata,
    private val mediationRequest: MediationRequest,
    private val owner: PlacementManager
) : SettableFuture.Listener<TimedAdUnit> {

    override fun onComplete(pair: TimedAdUnit?, exception: Throwable?) {
        // The exception is checked first, so it wins even if a pair is present; when both are
        // null, nothing is set and the future stays pending.
        when {
            exception != null -> {
                // A null message counts as not no-fill, so the exception is set on the future.
                val isNoFillException = exception.message?.contains("No fill") ?: false
                if (isNoFillException) {
                    future.set(
                        FetchResult(ServiceLocator.services.fetchResultFactory.value.clock.currentTimeMillis(), FetchFailure.NO_FILL)
                    )
                } else {
                    future.setException(exception)
                }
            }
            pair != null -> {
                val timedAdUnit = pair
                // Only programmatic bids go through an auction step here; any other ad unit ends
                // as NO_FILL.
                if (timedAdUnit is ProgrammaticBid) {
                    // Precondition: the metadata must hold a placement and an ad unit, or !!
                    // throws from inside onComplete instead of completing the future.
                    val networkAuctionHandler = NetworkAuctionHandler(
                        placementData.placement!!,
                        placementData.adUnit!!,
                        mediationRequest,
                        ServiceLocator.mediation.adapterPool(),
                        owner.screenUtils,
                        ServiceLocator.services.fetchResultFactory.value,
                        ServiceLocator.services.analyticsReporter(),
                        owner.utils,
                        owner.executor,
                        false,
                        PrefixedLogger(
                            "Test suite Auction Loader",
                            owner,
                            PlacementManager.LogFormatter(placementData)
                        )
                    )

                    val auctionFuture = networkAuctionHandler.processProgrammaticResponse(timedAdUnit)
                    // This branch never sets the future directly; the auction result reaches it
                    // only through the forwarder, which runs on owner.executor.
                    auctionFuture.addListener(
                        FutureForwarder(future, 13) as SettableFuture.Listener<NetworkResult>,
                        owner.executor
                    )
                } else {
                    future.set(
                        FetchResult(ServiceLocator.services.fetchResultFactory.value.clock.currentTimeMillis(), FetchFailure.NO_FILL)
                    )
                }
            }
            else -> {
                /* no-op */
            }
        }
    }

}
