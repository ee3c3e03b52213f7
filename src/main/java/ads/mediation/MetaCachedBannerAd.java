/*
 * Cached banner ad holding an AdView. Showing it sends a display result that wraps the view
 * through the AdDisplay, then returns that same AdDisplay.
 */
package ads.mediation;

import com.facebook.ads.AdView;
import com.fyber.fairbid.common.lifecycle.AdDisplay;
import com.fyber.fairbid.common.lifecycle.DisplayResult;
import com.fyber.fairbid.internal.Logger;

public final class MetaCachedBannerAd extends androidx.work.i_2 {
    public final AdView adView;
    public final AdDisplay adDisplay;

    public MetaCachedBannerAd(AdView adView, AdDisplay adDisplay) {
        this.adView = adView;
        this.adDisplay = adDisplay;
    }

    @Override
    public final AdDisplay show() {
        Logger.debug("MetaCachedBannerAd - onShow() called");
        adDisplay.displayEventStream.sendEvent(new DisplayResult(new MetaBannerWrapper(adView)));
        return adDisplay;
    }

    @Override
    public final boolean isAvailable() {
        // Always reports available, even after show; nothing here records whether the ad was
        // shown.
        return true;
    }
}
