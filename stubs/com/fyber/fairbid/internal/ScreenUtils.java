// Stand-in for the FairBid SDK screen helper type: whether the device is a tablet.
package com.fyber.fairbid.internal;

public interface ScreenUtils {
    boolean isTablet();
}
