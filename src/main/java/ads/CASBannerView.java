/*
 * Exposes BannerView2 as the public banner view. The constructor and both setters pass their
 * arguments through unchanged, so autoload and refresh behaviour come entirely from BannerView2.
 */
package ads;

import android.content.Context;

import com.velvovik.internal.impl.BannerView2;

/**
 * The public banner view; the work is done by BannerView2.
 */
public class CASBannerView extends BannerView2 {
    public CASBannerView(Context context, AdsManager manager) {
        super(context, manager);
    }

    @Override
    public void setAutoloadEnabled(boolean enabled) {
        super.setAutoloadEnabled(enabled);
    }

    @Override
    public void setRefreshInterval(int interval) {
        super.setRefreshInterval(interval);
    }
}
