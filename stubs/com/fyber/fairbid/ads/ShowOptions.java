// Stand-in for the FairBid SDK show options of the public API: custom parameters handed on with the show.
package com.fyber.fairbid.ads;

import java.util.HashMap;
import java.util.Map;

public class ShowOptions {
    private final Map<String, String> customParameters = new HashMap<>();

    public ShowOptions setCustomParameters(Map<String, String> parameters) {
        customParameters.clear();
        if (parameters != null) customParameters.putAll(parameters);
        return this;
    }

    public Map<String, String> getCustomParameters() {
        return customParameters;
    }
}
