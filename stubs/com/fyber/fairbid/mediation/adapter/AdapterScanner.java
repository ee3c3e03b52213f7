// Stand-in for the FairBid SDK scan of bundled network adapters (issue #4 replaces it); none are bundled here.
package com.fyber.fairbid.mediation.adapter;

import java.util.Collections;
import java.util.List;

public final class AdapterScanner {
    private AdapterScanner() {
    }

    public static List<Class<?>> a() {
        return Collections.emptyList();
    }
}
