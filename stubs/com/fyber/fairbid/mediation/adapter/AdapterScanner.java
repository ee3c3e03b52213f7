// Stand-in for the FairBid SDK scan of bundled network adapters: the DT Exchange (marketplace) adapter is bundled.
package com.fyber.fairbid.mediation.adapter;

import com.fyber.fairbid.sdk.mediation.adapter.marketplace.MarketplaceAdapter;
import java.util.Collections;
import java.util.List;

public final class AdapterScanner {
    private AdapterScanner() {
    }

    public static List<Class<?>> a() {
        return Collections.singletonList(MarketplaceAdapter.class);
    }
}
