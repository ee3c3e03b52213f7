// Stand-in for FairBid's mediation: a loaded ad of a network adapter, ready to show.
package com.fyber.fairbid.mediation.abstr;

import com.fyber.fairbid.common.lifecycle.AdDisplay;

public interface CachedAd {
    AdDisplay show();

    default boolean isAvailable() {
        return true;
    }
}
