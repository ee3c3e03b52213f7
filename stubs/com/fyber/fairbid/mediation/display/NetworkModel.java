// Stand-in for the FairBid SDK network model: one network instance of an ad unit (original one-letter fields kept).
package com.fyber.fairbid.mediation.display;

import com.fyber.fairbid.internal.Constants;
import java.util.List;
import java.util.Map;

public class NetworkModel {
    public final String name;
    /** Id. */
    public final int b;
    /** Ad type. */
    public final Constants.AdType c;
    /** Kind: 1 predicted price, 2 programmatic, 3 exchange, 4 non-traditional. */
    public final int d;
    /** Order in its ad unit. */
    public final int e;
    public final String instanceId;
    public final List<Object> g;
    public final Map<String, Object> h;
    /** Cpm. */
    public final double i;
    /** Pricing value. */
    public final double j;
    public final double k;
    public final double l;
    /** Its settings (the project's config store; its callers read them as m). */
    public final Object settings;
    public final int n;

    public NetworkModel(String name, int id, Constants.AdType adType, int kind, int order, String instanceId,
                        List<Object> g, Map<String, Object> h, double cpm, double pricingValue, double k, double l,
                        Object settings, int n) {
        this.name = name;
        this.b = id;
        this.c = adType;
        this.d = kind;
        this.e = order;
        this.instanceId = instanceId;
        this.g = g;
        this.h = h;
        this.i = cpm;
        this.j = pricingValue;
        this.k = k;
        this.l = l;
        this.settings = settings;
        this.n = n;
    }

    public String getName() {
        return name;
    }

    /** Its pricing value (j). */
    public double getPricing() {
        return j;
    }

    public String getInstanceId() {
        return instanceId;
    }

    /** Seconds a fetch of this instance may take (n when configured, else 10). */
    public int a() {
        return n > 0 ? n : 10;
    }

    /** Whether fetching this instance is capped by the impressions so far (no caps are configured here). */
    public boolean a(Object impressionsStore) {
        return false;
    }

    /** The network's id (b). */
    public int getNetworkId() {
        return b;
    }

    /** The id of the ad unit it belongs to; this stand-in keeps none (-1). */
    public int getAdUnitId() {
        return -1;
    }

    /** Its kind (d). */
    public int getType() {
        return d;
    }

    /** Whether it is bought programmatically (kind 2). */
    public boolean b() {
        return d == 2;
    }

    @Override
    public String toString() {
        return "NetworkModel{" + name + ", instance=" + instanceId + ", " + c + "}";
    }
}
