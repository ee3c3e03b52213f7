// Stand-in for the second mediation SDK's ad-transparency metadata of one shown ad (creative id, landing URL and the like, as key/values).
package com.fyber.fairbid.adtransparency.interceptors;

import java.util.LinkedHashMap;
import java.util.Map;

public class MetadataReport {
    public final Map<String, String> values = new LinkedHashMap<>();

    public boolean isEmpty() {
        return values.isEmpty();
    }

    @Override
    public String toString() {
        return "MetadataReport" + values;
    }
}
