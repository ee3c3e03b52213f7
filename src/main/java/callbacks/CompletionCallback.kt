package callbacks

import ads.mediation.ExchangeAuctionResponse
import ads.mediation.ExchangeFallback
import ads.mediation.ExchangeFallback2
import ads.mediation.TimedAdUnit
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.internal.Logger

/**
 * Kind 10: the end of an exchange fallback's auction ([owner] the fallback): an exchange answer
 * is a fill, anything else (no fill, error, timeout) leaves it not loaded.
 */
class CompletionCallback(val owner: Any, val kind: Int) : SettableFuture.Listener<TimedAdUnit> {
    override fun onComplete(result: TimedAdUnit?, error: Throwable?) {
        when (kind) {
            10 -> {
                val fallback = owner as ExchangeFallback
                if (result is ExchangeAuctionResponse) {
                    fallback.updateState(ExchangeFallback2.AdLoadState.FILL)
                } else {
                    Logger.debug("ExchangeFallback - no exchange fill" + (error?.let { " - ${it.message}" } ?: ""))
                    fallback.updateState(ExchangeFallback2.AdLoadState.NOT_LOADED)
                }
            }
        }
    }
}
