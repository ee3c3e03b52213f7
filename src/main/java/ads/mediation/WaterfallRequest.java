/*
 * Request state for one network in a waterfall: flags, priority, timeout, ad unit id, loader, gate
 * and two ad lists, plus a settable future. Every field is final except updateUrl. hasPendingAds
 * reads pendingAds, and shouldRetryFallback combines four flags and the readyAds list with the
 * gate's answer.
 */
package ads.mediation;

import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.mediation.Network;

import java.util.ArrayList;
import java.util.List;

public final class WaterfallRequest
{
    public final boolean closed;
    public final SettableFuture<Boolean> ready;
    public final List<String> networkNames;
    public final WaterfallLoader loader;
    public final int priority;
    public final GateKeeper gate;
    public final boolean paused;
    public final ArrayList readyAds;
    public final String label;
    public final IntegrationIssue placement;
    public final boolean verified;
    public final boolean enabled;
    public final boolean silent;
    public final int timeoutMs;
    public final boolean cacheable;
    public final boolean allowFallback;
    public final Network network;
    public final boolean sequential;
    public final ArrayList pendingAds;
    public final String adUnitId;
    /** Where the network's SDK update is found (the status screen's below-minimum-version row); none known here. */
    public String updateUrl;

    /**
     * Parameter order differs from field declaration order, so match arguments by name. Lists and
     * the future are stored by reference.
     */
    public WaterfallRequest(boolean enabled, int priority, Network network, IntegrationIssue placement, int timeoutMs, String adUnitId, WaterfallLoader loader,
                     boolean sequential, ArrayList pendingAds, ArrayList readyAds, boolean allowFallback,
                     List networkNames, boolean cacheable, boolean silent, SettableFuture ready,
                     boolean paused, boolean closed, String label, GateKeeper gate, boolean verified)
    {
        this.enabled = enabled;
        this.priority = priority;
        this.network = network;
        this.placement = placement;
        this.timeoutMs = timeoutMs;
        this.adUnitId = adUnitId;
        this.loader = loader;
        this.sequential = sequential;
        this.pendingAds = pendingAds;
        this.readyAds = readyAds;
        this.allowFallback = allowFallback;
        this.networkNames = networkNames;
        this.cacheable = cacheable;
        this.silent = silent;
        this.ready = ready;
        this.paused = paused;
        this.closed = closed;
        this.label = label;
        this.gate = gate;
        this.verified = verified;
    }

    public final boolean hasPendingAds() 
    {
        // True once pendingAds holds any element; the list is shared, so the answer can change
        // after construction.
        return !pendingAds.isEmpty();
    }

    public final boolean shouldRetryFallback() 
    {
        // All five conditions must hold: sequential, enabled, no ready ads, fallback allowed, and
        // the gate not answering TRUE. With readyAds empty, the other flags true and the gate
        // answering FALSE, the result is true; one ready ad makes it false. The gate is invoked
        // only when the first four checks pass, since && short-circuits.
        if (this.sequential && this.enabled && this.readyAds.isEmpty() && this.allowFallback 
                && this.gate.invoke() != AdapterStatus.TRUE)
        {
            return true;
        }
        return false;
    }
}
