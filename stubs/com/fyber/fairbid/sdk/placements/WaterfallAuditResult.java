// Stand-in for the FairBid SDK waterfall audit: a placement request's network results and its winner (original one-letter fields kept).
package com.fyber.fairbid.sdk.placements;

import com.fyber.fairbid.mediation.NetworkResult;
import com.fyber.fairbid.mediation.request.MediationRequest;
import java.util.Collections;
import java.util.List;

public class WaterfallAuditResult {
    /** Placement. */
    public final Placement a;
    /** Ad unit (the project's ad unit config; its callers read it as b: AdUnit). */
    public final Object adUnitObject;
    /** Request. */
    public final MediationRequest c;
    /** Winner (first successful result), or null. */
    public final NetworkResult d;
    /** Start time. */
    public final long e;
    /** End time. */
    public final long f;
    /** All network results. */
    public final List<NetworkResult> g;
    /** Fill taken from a fallback (exchange) when the waterfall had none. */
    public NetworkResult fallbackNetworkResult;

    public WaterfallAuditResult(Placement placement, Object adUnit, MediationRequest request, NetworkResult winner,
                                long startTime, long endTime, List<NetworkResult> results) {
        a = placement;
        adUnitObject = adUnit;
        c = request;
        d = winner;
        e = startTime;
        f = endTime;
        g = results;
    }

    public WaterfallAuditResult(Placement placement, Object adUnit, MediationRequest request, long startTime, long endTime) {
        this(placement, adUnit, request, null, startTime, endTime, Collections.emptyList());
    }

    /** The fill: the waterfall winner, else the fallback one. */
    public NetworkResult a() {
        return d != null ? d : fallbackNetworkResult;
    }

    public NetworkResult getFallbackNetworkResult() {
        return fallbackNetworkResult;
    }

    @Override
    public String toString() {
        return "WaterfallAuditResult{placement=" + a + ", winner=" + (d == null ? "none" : d.getNetworkModel()) + ", results=" + g.size()
                + ", " + (f - e) + " ms}";
    }
}
