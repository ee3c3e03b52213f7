// Stand-in for the Meta Audience Network SDK: an ad of a placement.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    boolean isAdInvalidated();

    void destroy();
}
