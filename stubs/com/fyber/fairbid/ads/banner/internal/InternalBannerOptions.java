// Stand-in for the FairBid SDK internal banner options: where (container or gravity position), which size, adaptive or not.
package com.fyber.fairbid.ads.banner.internal;

import android.view.Gravity;
import android.view.ViewGroup;
import com.fyber.fairbid.ads.banner.BannerSize;

public class InternalBannerOptions {
    private ViewGroup container;
    private boolean adaptive;
    private int position = Gravity.BOTTOM;
    private BannerSize bannerSize;
    private com.fyber.fairbid.ads.banner.BannerOptions.RefreshMode refreshMode = com.fyber.fairbid.ads.banner.BannerOptions.RefreshMode.AUTO;

    public com.fyber.fairbid.ads.banner.BannerOptions.RefreshMode getRefreshMode() {
        return refreshMode;
    }

    public void setRefreshMode(com.fyber.fairbid.ads.banner.BannerOptions.RefreshMode refreshMode) {
        this.refreshMode = refreshMode;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public boolean isAdaptive() {
        return adaptive;
    }

    public void setAdaptive(boolean adaptive) {
        this.adaptive = adaptive;
    }

    /** Gravity (TOP or BOTTOM) when there is no container. */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public BannerSize getBannerSize() {
        return bannerSize;
    }

    public void setBannerSize(BannerSize bannerSize) {
        this.bannerSize = bannerSize;
    }

    /** Same size, refresh mode and adaptiveness; where it shows (container or position) may differ. */
    public boolean equalsExceptPositionOrContainer(InternalBannerOptions other) {
        return other != null && isAdaptive() == other.isAdaptive() && getRefreshMode() == other.getRefreshMode()
                && java.util.Objects.equals(getBannerSize(), other.getBannerSize());
    }
}
