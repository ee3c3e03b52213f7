package ads.mediation

import com.fyber.fairbid.common.lifecycle.FetchOptions
import com.fyber.fairbid.mediation.abstr.NetworkAdapter

/**
 * A network fetch as its callers take it: the adapter's fetch future in a ticket.
 */
fun NetworkAdapter.fetch(options: FetchOptions): FetchTicket = FetchTicket(System.currentTimeMillis(), false, fetchAd(options))
