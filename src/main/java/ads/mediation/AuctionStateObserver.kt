/*
 * Property delegate for a fallback auction's load state, starting at INITIALIZED. It accepts a new
 * value only when that value is in the old state's allowedNext set, and it notifies the auction's
 * listeners of each accepted change.
 */
package ads.mediation

import com.fyber.fairbid.internal.Logger
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class AuctionStateObserver(val auctionState: FallbackAuction) :
    ObservableProperty<ExchangeFallback2.AdLoadState>(ExchangeFallback2.AdLoadState.INITIALIZED) {

    override fun beforeChange(
        property: KProperty<*>,
        oldValue: ExchangeFallback2.AdLoadState,
        newValue: ExchangeFallback2.AdLoadState
    ): Boolean {
        val stateIsAllowed = newValue in oldValue.allowedNext
        if (stateIsAllowed) {
            Logger.debug("FallbackAuction [$oldValue] to [$newValue]")
            // Iterating over a copy lets a listener add or remove listeners during its callback
            // without breaking the loop.
            for (listener in auctionState.listeners.toList()) {
                listener.onStateChanged(
                    oldValue,
                    newValue
                )
            }
        }
        // Returning false makes ObservableProperty keep the old value, so a rejected transition is
        // dropped without a log or any notification.
        return stateIsAllowed
    }
}
