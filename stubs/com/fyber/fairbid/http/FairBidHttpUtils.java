// Stand-in for the FairBid SDK HTTP helpers.
package com.fyber.fairbid.http;

import java.util.List;
import java.util.Map;

public final class FairBidHttpUtils {
    private FairBidHttpUtils() {
    }

    /** Each header with its values joined into one string. */
    public static Map<String, String> concatenateListIntoString(Map<String, List<String>> headers) {
        // header names are case-insensitive (the server may send them in any case)
        Map<String, String> joined = new java.util.TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (headers == null) return joined;
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() == null) continue;
            joined.put(e.getKey(), e.getValue() == null ? "" : String.join(",", e.getValue()));
        }
        return joined;
    }

    public static boolean isCleartextPermitted() {
        return android.security.NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
    }

    public static boolean isCleartextPermitted(String host) {
        return android.security.NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
    }
}
