/*
 * Records an analytics event when a show fails and a fallback source is used. The event is filled
 * with placement, request, network and auction details and then sent through the owner's reporter.
 */
package ads.mediation

import com.fyber.fairbid.mediation.display.NetworkModel

class ShowFailureFallback(
    val placementOwner: DisplayManager,
    val placementShow: PlacementShow
) : (NetworkModel, AuctionData, PlacementShow.FallbackSource) -> Unit {

    override fun invoke(
        networkModel: NetworkModel,
        auctionData: AuctionData,
        showSource: PlacementShow.FallbackSource
    ) {
        val analyticsReporter = placementOwner.analyticsReporter
        val newEvent = analyticsReporter.eventFactory.createEvent(31)
        val request = placementShow.request
        val event = analyticsReporter.addPlacementInfo(newEvent, request.adType, request.placementId)
        event.requestInfo = AnalyticsReporter.toRequestInfo(request.getRequestDetails())
        val winnerNetworkModel = placementShow.winnerNetworkModel
        // The winning network's full details are used when known; otherwise only the request's
        // network name is recorded.
        event.networkInfo = if (winnerNetworkModel != null) {
            AnalyticsReporter.toNetworkInfo(winnerNetworkModel)
        } else {
            DefaultNetworkInfo(request.getNetworkName())
        }
        val customFields = event.customFields
        // These three custom fields mark the event as a show-failure fallback and name the source
        // it fell back to.
        customFields["fallback"] = true
        customFields["fallback_name"] = showSource.label
        customFields["fallback_reason"] = "show_failure"
        event.auctionInfo = AnalyticsReporter.toAuctionInfo(auctionData)
        AnalyticsEvents.send(analyticsReporter.eventSender, event, event, false)
    }

}
