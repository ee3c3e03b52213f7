// Stand-in for the FairBid SDK placement config: id, name, ad type, its ad units (held untyped) and fallback flags.
package com.fyber.fairbid.sdk.placements;

import com.fyber.fairbid.internal.Constants;
import java.util.Collections;
import java.util.List;

public class Placement {
    public static final Placement DUMMY_PLACEMENT = new Placement(-1, "", Constants.AdType.UNKNOWN,
            Collections.emptyList(), false, false);

    private final int id;
    private final String name;
    private final Constants.AdType adType;
    private final List<?> units;
    private final boolean exchangeFallback;
    private final boolean mediationFallback;

    public Placement(int id, String name, Constants.AdType adType, List<?> units,
                     boolean exchangeFallback, boolean mediationFallback) {
        this.id = id;
        this.name = name;
        this.adType = adType;
        this.units = units;
        this.exchangeFallback = exchangeFallback;
        this.mediationFallback = mediationFallback;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Constants.AdType getAdType() {
        return adType;
    }

    /** The placement's ad units (the project's ad unit configs; its callers read them as List<AdUnit>). */
    public List<?> getAdUnitList() {
        return units;
    }

    public boolean canFallbackToExchange() {
        return exchangeFallback;
    }

    public boolean canFallbackToMediation() {
        return mediationFallback;
    }

    @Override
    public String toString() {
        return "Placement{id=" + id + ", name=" + name + ", " + adType + "}";
    }

    private volatile boolean mrec;

    /** Whether the placement's banner is an MREC (300x250). */
    public boolean isMrec() {
        return mrec;
    }

    public Placement setMrec(boolean mrec) {
        this.mrec = mrec;
        return this;
    }
}
