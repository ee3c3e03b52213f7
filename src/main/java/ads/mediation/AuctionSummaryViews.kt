/*
 * Finds the child views of the auction summary panel once, by id, from a placement details layout
 * when the holder is built.
 */
package ads.mediation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fyber.fairbid.sdk.R

/**
 * The auction summary panel of a placement's details: the winner's network icon, name, instance
 * id and net payout.
 */
class AuctionSummaryViews(view: View) {
    val root: View = view
    /**
     * Each lookup is assigned to a non-null type, so a layout missing any of these ids fails here,
     * when the holder is built.
     */
    val container: View = view.findViewById(R.id.auction_summary)
    val icon: ImageView = view.findViewById(R.id.auction_summary_icon)
    val winnerText: TextView = view.findViewById(R.id.auction_summary_winner)
    val instanceText: TextView = view.findViewById(R.id.auction_summary_instance)
    val payoutText: TextView = view.findViewById(R.id.auction_summary_payout)
}
