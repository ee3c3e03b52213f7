/*
 * Adapts a BannerAd and its CenteredFrameLayout container to the BannerWrapper interface. Queries
 * about the ad go to BannerAd and return false or 0 when no ad is held, and getRealBannerView
 * returns the container. The size-change listener is only stored here. onBannerAttachedToView
 * passes this adapter to BannerSizeUpdater, which can reach the public listener field.
 */
package ads.mediation;

import android.view.View;

import com.fyber.fairbid.common.banner.BannerWrapper;

import ad.marketplace.BannerAd;
import layout.BannerSizeUpdater;

public final class BannerWrapperAdapter implements BannerWrapper {
    public final CenteredFrameLayout bannerView;
    public final BannerAd bannerWrapper;
    /**
     * Stays null until setSizeChangeListener is called.
     */
    public BannerWrapper.OnSizeChangeListener sizeChangeListener = null;

    public BannerWrapperAdapter(BannerAd bannerWrapper, CenteredFrameLayout bannerView) {
        this.bannerWrapper = bannerWrapper;
        this.bannerView = bannerView;
    }


    @Override
    public final void onBannerAttachedToView() {
        BannerSizeUpdater.apply(this);
    }

    @Override
    public final boolean canRefresh() {
        final BannerAd bannerHandle = this.bannerWrapper;
        // A missing ad yields null here, which maps to false.
        final Boolean refreshable = bannerHandle != null ? bannerHandle.canRefresh() : null;
        return refreshable == null ? false : refreshable.booleanValue();
    }

    @Override
    public final boolean destroyBanner(final boolean dontQueueImpression) {
        final BannerAd bannerHandle = this.bannerWrapper;
        if (bannerHandle != null) {
            bannerHandle.destroy();
        }
        // Reports true whether or not there was an ad to destroy.
        return true;
    }

    @Override
    public final int getAdHeight() {
        final BannerAd bannerHandle = this.bannerWrapper;
        // Width and height are 0 while no ad is held.
        return (bannerHandle != null) ? bannerHandle.getAdHeight() : 0;
    }

    @Override
    public final int getAdWidth() {
        final BannerAd bannerHandle = this.bannerWrapper;
        return (bannerHandle != null) ? bannerHandle.getAdWidth() : 0;
    }

    @Override
    public final View getRealBannerView() {
        return this.bannerView;
    }

    @Override
    public final boolean isUsingFullWidth() {
        // Fixed value: this wrapper always reports full width.
        return true;
    }

    @Override
    public final boolean isViewAvailable() {
        // Availability depends only on the ad being present, not on the container view.
        return this.bannerWrapper != null;
    }

    @Override
    public final void setSizeChangeListener(BannerWrapper.OnSizeChangeListener listener) {
        this.sizeChangeListener = listener;
    }
}
