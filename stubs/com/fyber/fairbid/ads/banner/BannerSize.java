// Stand-in for the FairBid SDK banner sizes.
package com.fyber.fairbid.ads.banner;

public enum BannerSize {
    SMART(320, 50),
    MREC(300, 250);

    public final int width;
    public final int height;

    BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
