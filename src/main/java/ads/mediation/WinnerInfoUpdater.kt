/*
 * Fills a placement details screen's auction summary with the winning impression. It reveals the
 * summary, resolves the winner's network from the demand source name and shows that adapter's icon
 * and a winner label. It then shows either the instance id or a marketplace label, plus the net
 * payout, and hides the no-fill container.
 */
package ads.mediation

import android.view.View
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.mediation.Network
import com.fyber.fairbid.mediation.abstr.NetworkAdapter
import com.fyber.fairbid.sdk.R
import com.fyber.fairbid.sdk.mediation.adapter.marketplace.MarketplaceAdapter

internal class WinnerInfoUpdater(
    private val owner: PlacementDetailsFragment2,
    private val impressionData: ImpressionData
) : () -> Unit {
    override fun invoke() {
        val auctionSummaryViews: AuctionSummaryViews =
            owner.auctionSummary
        val data: ImpressionData = impressionData
        auctionSummaryViews.container.visibility = View.VISIBLE
        val instanceId = data.networkInstanceId
        val networkName = data.demandSource
        val payout = data.netPayout
        val dspName = data.advertiserDomain
        val canonicalName: String? =
            if (networkName != null && networkName.contains("mock", ignoreCase = false)) {
                networkName.substringBefore(" ")
            } else {
                Network.values().firstOrNull {
                    networkName?.contains(
                        it.marketingName, ignoreCase = false
                    ) == true
                }?.canonicalName
            }
        // When nothing matches or the canonical name is null, adapter stays null and the fallback
        // below is used.
        val adapter: NetworkAdapter? = AdRequestFactory.getInstance()
            .adapters.firstOrNull { canonicalName != null && it.canonicalName == canonicalName }
        // Falls back to the marketplace adapter when the winning network has no adapter
        val winningNetworkAdapter: NetworkAdapter = adapter ?: (AdRequestFactory.getInstance()
            .adapters.firstOrNull { it.canonicalName == Network.FYBERMARKETPLACE.canonicalName } as MarketplaceAdapter)

        auctionSummaryViews.icon.setImageResource(winningNetworkAdapter.iconResource)
        auctionSummaryViews.winnerText.text =
            auctionSummaryViews.root.context.getString(R.string.winner_ad, networkName)
        // The rendering SDK must be non-null here. A marketplace rendering replaces the label with
        // the marketplace name plus the demand source in parentheses, and hides the instance id.
        if (data.renderingSdk!!.startsWith(Network.FYBERMARKETPLACE.marketingName)) {
            val marketingExtra = Network.FYBERMARKETPLACE.marketingName + " (" + networkName + ")"
            auctionSummaryViews.winnerText.text = auctionSummaryViews.root.context.getString(
                R.string.winner_ad,
                marketingExtra
            )
            auctionSummaryViews.instanceText.visibility = View.GONE
        } else {
            auctionSummaryViews.instanceText.visibility = View.VISIBLE
            auctionSummaryViews.instanceText.text =
                auctionSummaryViews.root.context.getString(R.string.instance_id, instanceId)
        }
        auctionSummaryViews.payoutText.text =
            auctionSummaryViews.root.context.getString(R.string.net_payout, payout.toString())
        owner.auctionNoFillContainer.visibility = View.GONE
    }

}
