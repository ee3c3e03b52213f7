// Stand-in for the FairBid SDK HTTP helpers.
package com.fyber.fairbid.http;

import java.util.List;
import java.util.Map;

public final class FairBidHttpUtils {
    private FairBidHttpUtils() {
    }

    public static String concatenateListIntoString(Map<String, List<String>> headers) {
        StringBuilder sb = new StringBuilder();
        if (headers == null) return "";
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (sb.length() > 0) sb.append('\n');
            sb.append(e.getKey()).append(": ").append(e.getValue() == null ? "" : String.join(", ", e.getValue()));
        }
        return sb.toString();
    }

    public static boolean isCleartextPermitted(String host) {
        return android.security.NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
    }
}
