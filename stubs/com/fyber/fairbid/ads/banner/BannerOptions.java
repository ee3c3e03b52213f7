// Stand-in for the FairBid SDK banner options.
package com.fyber.fairbid.ads.banner;

import android.view.ViewGroup;
import com.fyber.fairbid.ads.banner.internal.InternalBannerOptions;

public class BannerOptions {
    public enum RefreshMode {
        AUTO,
        MANUAL
    }

    private final InternalBannerOptions internalOptions = new InternalBannerOptions();
    private RefreshMode refreshMode = RefreshMode.AUTO;
    private BannerSize size = BannerSize.SMART;

    public BannerOptions placeInContainer(ViewGroup container) {
        internalOptions.setContainer(container);
        return this;
    }

    public BannerOptions setRefreshMode(RefreshMode mode) {
        refreshMode = mode;
        internalOptions.setRefreshMode(mode);
        return this;
    }

    public BannerOptions withSize(BannerSize size) {
        this.size = size;
        internalOptions.setBannerSize(size);
        return this;
    }

    public BannerOptions setAdaptive(boolean adaptive) {
        internalOptions.setAdaptive(adaptive);
        return this;
    }

    public ViewGroup getContainer() {
        return internalOptions.getContainer();
    }

    public InternalBannerOptions getInternalOptions() {
        return internalOptions;
    }

    public RefreshMode getRefreshMode() {
        return refreshMode;
    }

    public BannerSize getSize() {
        return size;
    }
}
