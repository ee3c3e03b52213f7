package ads.mediation

import com.fyber.fairbid.ads.FairBidListener
import com.fyber.fairbid.mediation.Network
import com.fyber.fairbid.mediation.abstr.NetworkAdapter
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.properties.Delegates

/**
 * Reports adapter failures and forwards them to the current [FairBidListener]. Each forwarded
 * call runs on the SDK executor.
 */
internal class FairBidListenerNotifier(
    private val executor: MainThreadExecutorService,
    private val reporter: AdEventReporter,
) {
    val started = AtomicBoolean(false)

    /** Listener last set through [fairBidListener]. */
    var listener: FairBidListener? = null

    /**
     * Setting this property also sets [listener], so the error path and the timeout path use the
     * same listener unless [listener] is assigned directly.
     */
    var fairBidListener: FairBidListener? by Delegates.observable<FairBidListener?>(null) { _, _, newValue ->
        listener = newValue
    }

    /** Reports an ad error for [adapter] and, unless it is the marketplace, notifies the listener. */
    fun reportAdapterError(
        adapter: NetworkAdapter,
        reason: AdResponse,
    ) {
        val networkName = adapter.canonicalName
        // The error is reported for every adapter, the marketplace included; only the listener
        // call is skipped for it.
        reporter.adError(message = reason.message, network = networkName)
        if (Network.FYBERMARKETPLACE.canonicalName.equals(adapter.canonicalName, ignoreCase = true)) {
            return
        }
        listener?.let { l ->
            val network = if (adapter.isOnBoard) adapter.marketingVersion else null
            executor.submit(
                Runnable {
                    l.onAdImpressionExpired(
                        adapter,
                        network,
                        reason,
                    )
                },
                true,
            )
        }
    }

    /** Notifies the current [fairBidListener] on the executor. */
    fun notifyListener() {
        fairBidListener?.let { l -> executor.submit(l::onAuctionTimedOut, true) }
    }
}
