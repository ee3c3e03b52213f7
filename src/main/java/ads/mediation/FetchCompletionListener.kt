/*
 * Receives the outcome of a network fetch future and turns it into analytics reports through the
 * owner's analyticsReporter, using the owner's placement, ad unit and mediation request. Canceled
 * fetches are dropped. Otherwise the latency is measured, and either a success event is sent with
 * that latency or a failure report is filed. withAdType picks between two parallel branches: one
 * attaches the network model, sends event 68 and reports failures with reportLoadFailure; the
 * other omits the network, sends event 76 and uses reportFailedAdUnitLoad.
 */
package ads.mediation

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchResult
import com.fyber.fairbid.mediation.display.NetworkModel

internal class FetchCompletionListener(
    val owner: NetworkAuctionHandler,
    private val startTime: Long,
    private val withAdType: Boolean,
    private val network: NetworkModel,
    private val auctionData: AuctionData): SettableFuture.Listener<FetchResult> {
    override fun onComplete(value: FetchResult?, error: Throwable?) {
        val fetchResult = value
        val networkModel = network
        val data = auctionData
        // If the fetch was canceled, don't proceed.
        if (fetchResult?.fetchFailure?.errorType == RequestFailure.CANCELED) {
            return
        }

        // Latency is wall-clock milliseconds since startTime. For example, a startTime of 1000 and
        // completion at 1350 gives 350, stored under the "latency" extra.
        val timeSpent = System.currentTimeMillis() - startTime
        val analyticsReporter = owner.analyticsReporter
        if (withAdType) {
            val placement = owner.placement
            val adUnit = owner.adUnit
            val mediationRequest = owner.mediationRequest
            // A non-null result takes priority over error. If both the result and error are null,
            // nothing is reported.
            if (fetchResult != null) {
                if (fetchResult.isSuccess) {
                    val event = analyticsReporter.eventFactory.createEvent(68)
                    val requestSuccess = AnalyticsReporter.withNetworkInfo(
                        analyticsReporter.withPlacement(event, placement.adType, placement.id),
                        networkModel,
                        adUnit,
                        mediationRequest,
                        data
                    )
                    // The event timestamp comes from the reporter's own time source, not from the
                    // System clock used for the latency.
                    requestSuccess.timestamp = analyticsReporter.timestampSource.a()
                    requestSuccess.extras["latency"] = timeSpent
                    AnalyticsEvents.send(analyticsReporter.eventSender, requestSuccess, requestSuccess, false)
                    // Returning here means the failure report below runs only for unsuccessful
                    // results.
                    return
                }

                analyticsReporter.reportLoadFailure(
                    networkModel,
                    placement,
                    adUnit,
                    mediationRequest,
                    data,
                    "The fetch was unsuccessful",
                    timeSpent
                )
            } else if (error != null) {
                // A thrown error is reported as a load failure whose message starts with the fixed
                // fetching-error prefix.
                analyticsReporter.reportLoadFailure(
                    networkModel,
                    placement,
                    adUnit,
                    mediationRequest,
                    data,
                    androidx.activity.b_2.p(
                        error,
                        StringBuilder("The following error arose when fetching the network: ")
                    ),
                    timeSpent
                )
            }
        } else {
            val placement = owner.placement
            val adUnit = owner.adUnit
            val mediationRequest = owner.mediationRequest
            if (fetchResult != null) {
                if (fetchResult.isSuccess) {
                    val event = analyticsReporter.eventFactory.createEvent(76)
                    val requestSuccess = AnalyticsReporter.withNetworkInfo(
                        analyticsReporter.withPlacement(event, placement.adType, placement.id),
                        null,
                        adUnit,
                        mediationRequest,
                        data
                    )
                    requestSuccess.timestamp = analyticsReporter.timestampSource.a()
                    requestSuccess.extras["latency"] = timeSpent
                    AnalyticsEvents.send(analyticsReporter.eventSender, requestSuccess, requestSuccess, false)
                    return
                }

                // An unsuccessful result is reported against the ad unit alone, with the same
                // fixed message and latency as the other branch.
                analyticsReporter.reportFailedAdUnitLoad(
                    placement,
                    adUnit,
                    mediationRequest,
                    data,
                    "The fetch was unsuccessful",
                    timeSpent
                )
            } else if (error != null) {
                analyticsReporter.reportFailedAdUnitLoad(
                    placement,
                    adUnit,
                    mediationRequest,
                    data,
                    androidx.activity.b_2.p(
                        error,
                        StringBuilder("The following error arose when fetching the network: ")
                    ),
                    timeSpent
                )
            }
        }

    }
}
