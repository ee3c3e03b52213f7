// Stand-in for the FairBid SDK banner wrapper: a network's banner view with its size.
package com.fyber.fairbid.common.banner;

import android.view.View;

public interface BannerWrapper {
    interface OnSizeChangeListener {
        void onSizeChange(int width, int height);
    }

    default View getRealBannerView() {
        return null;
    }

    default int getAdWidth() {
        return 0;
    }

    default int getAdHeight() {
        return 0;
    }

    default boolean isUsingFullWidth() {
        return false;
    }

    default boolean isViewAvailable() {
        return getRealBannerView() != null;
    }

    default boolean canRefresh() {
        return true;
    }

    default void onBannerAttachedToView() {
    }

    default boolean destroyBanner(boolean dontQueueImpression) {
        return true;
    }

    default void setSizeChangeListener(OnSizeChangeListener listener) {
    }
}
