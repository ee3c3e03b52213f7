/*
 * Bundles an atomic reference to a VirtualCurrencyListener, offer-wall callbacks and a timeout in
 * milliseconds; all three are fixed at construction.
 */
package ads.mediation;

import com.fyber.fairbid.ads.offerwall.VirtualCurrencyListener;

import java.util.concurrent.atomic.AtomicReference;

public final class VirtualCurrencyHolder {
    /**
     * The AtomicReference passed in is stored as is, so a listener set through it elsewhere is
     * seen here.
     */
    public final AtomicReference<VirtualCurrencyListener> listenerRef;
    public final OfferWallCallbacks currencyInfo;
    public final long timeoutMs;

    public VirtualCurrencyHolder(AtomicReference<VirtualCurrencyListener> virtualCurrencyListenerRef, OfferWallCallbacks callbacks, long timeoutMs) {
        this.listenerRef = virtualCurrencyListenerRef;
        this.currencyInfo = callbacks;
        this.timeoutMs = timeoutMs;
    }
}
