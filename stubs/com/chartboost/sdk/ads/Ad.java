// Stand-in for the Chartboost SDK: an ad of a location.
package com.chartboost.sdk.ads;

public interface Ad {
    String getLocation();

    boolean isCached();

    void cache();

    void show();

    void clearCache();
}
