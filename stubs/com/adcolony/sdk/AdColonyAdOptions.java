// Stand-in for the AdColony SDK: options of an ad request.
package com.adcolony.sdk;

import java.util.HashMap;
import java.util.Map;

public class AdColonyAdOptions {
    final Map<String, String> options = new HashMap<>();

    public AdColonyAdOptions setOption(String key, String value) {
        options.put(key, value);
        return this;
    }
}
