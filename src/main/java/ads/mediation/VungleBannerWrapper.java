/*
 * Wraps a VungleBanner view as a BannerWrapper. Rendering starts when the wrapper is attached to a
 * view, destroying it calls destroyAd, and both dimensions are reported as WRAP_CONTENT.
 */
package ads.mediation;

import android.view.View;
import android.view.ViewGroup;

import com.fyber.fairbid.common.banner.BannerWrapper;
import com.vungle.warren.VungleBanner;

public final class VungleBannerWrapper implements BannerWrapper {
    public final VungleBanner banner;

    public VungleBannerWrapper(VungleBanner banner) {
        this.banner = banner;
    }

    @Override
    public final boolean destroyBanner(boolean dontQueueImpression) {
        banner.destroyAd();
        return true;
    }

    @Override
    public final boolean canRefresh() {
        return true;
    }

    @Override
    public final int getAdWidth() {
        // WRAP_CONTENT is the layout flag -2, not a pixel size, so callers must not treat it as a
        // measured width or height.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final int getAdHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final boolean isViewAvailable() {
        return banner != null;
    }

    @Override
    public final View getRealBannerView() {
        return banner;
    }

    @Override
    public final void setSizeChangeListener(OnSizeChangeListener listener) {

    }

    @Override
    public final void onBannerAttachedToView() {
        // The ad is rendered only here, so it appears after attachment, not when the wrapper is
        // constructed.
        banner.renderAd();
    }

    @Override
    public final boolean isUsingFullWidth() {
        // Reports false, so this banner does not claim the full width.
        return false;
    }
}
