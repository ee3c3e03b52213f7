/*
 * Binds display listeners once the fallback lookup finishes. A found network is shown, with
 * onFallback passed on, and its returned display is bound. With null, a debug line is logged and
 * the original adDisplay is bound.
 */
package ads.mediation

import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.NetworkResult

internal class FallbackShowHandler(
    private val owner: PlacementShow,
    private val onFallback: () -> Unit,
    private val adDisplay: AdDisplay
) : (NetworkResult?) -> Unit {

    override fun invoke(networkResult: NetworkResult?): Unit =
        (networkResult?.let { nw ->
            owner.bindDisplayListeners(owner.showOnNetwork(nw, onFallback))
        } ?: run {
            Logger.debug("PlacementShow - No available fallback to show")
            owner.bindDisplayListeners(adDisplay)
        })
}
