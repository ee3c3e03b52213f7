// Stand-in for the FairBid SDK scan of bundled network adapters: the DT Exchange (marketplace) adapter and each network's adapter are bundled.
package com.fyber.fairbid.mediation.adapter;

import com.fyber.fairbid.sdk.mediation.adapter.marketplace.MarketplaceAdapter;
import java.util.List;

public final class AdapterScanner {
    private AdapterScanner() {
    }

    public static List<Class<?>> a() {
        List<Class<?>> classes = new java.util.ArrayList<>(com.fyber.fairbid.sdk.mediation.adapter.BundledNetworkAdapter.bundledClasses());
        classes.add(0, MarketplaceAdapter.class);
        return classes;
    }
}
