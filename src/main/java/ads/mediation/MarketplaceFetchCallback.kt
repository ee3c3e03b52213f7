/*
 * Called with an ad response, it builds a Fyber Marketplace NetworkModel from the owner's
 * placement and request callback, then reports a fetch to the analytics reporter, tagged with this
 * callback's bid index.
 */
package ads.mediation

import com.fyber.fairbid.mediation.Network
import com.fyber.fairbid.mediation.display.NetworkModel

class MarketplaceFetchCallback(
        val owner: PlacementRequestFactory,
        val bidIndex: Int
) : (AdResponse) -> Unit {
    override fun invoke(response: AdResponse) {
        val adType = owner.placement.adType
        val mediationRequestCallback = owner.requestCallback
        val ecpm = mediationRequestCallback.order
        val instanceId = owner.placement.name
        val auction = response.auction()

        // When the response has no auction, the price passed is 0.0; the request callback's order
        // is passed as the ecpm.
        val networkModel = NetworkModel(
            Network.FYBERMARKETPLACE.canonicalName, -1, adType, 3, ecpm, instanceId,
            emptyList(), emptyMap(), 0.0, auction?.price() ?: 0.0, 0.0, 0.0, DefaultJsonConfig.DEFAULT, 0
        )
        owner.analyticsReporter.reportFetch(networkModel, mediationRequestCallback, owner.mediationRequest, PlacementRequestResult.MarketplaceListener.BidCallback(bidIndex))
    }
}
