/*
 * Wraps a Facebook InterstitialAd together with its AdDisplay. Availability is simply the ad's
 * isAdLoaded. show either shows the ad or, when it is not loaded, sends NOT_READY on the display
 * event stream. Both paths return the same AdDisplay, for the caller to observe.
 */
package ads.mediation;

import androidx.work.i_2;

import com.facebook.ads.InterstitialAd;
import com.fyber.fairbid.common.lifecycle.AdDisplay;
import com.fyber.fairbid.common.lifecycle.DisplayResult;
import com.fyber.fairbid.internal.Logger;

public final class MetaCachedInterstitialAd extends i_2 {
    public final InterstitialAd interstitialAd;
    public final AdDisplay adDisplay;

    public MetaCachedInterstitialAd(InterstitialAd interstitialAd, AdDisplay adDisplay) {
        this.interstitialAd = interstitialAd;
        this.adDisplay = adDisplay;
    }

    @Override
    public final boolean isAvailable() {
        return this.interstitialAd.isAdLoaded();
    }

    @Override
    public final AdDisplay show() {
        Logger.debug("MetaCachedInterstitialAd - show() called");
        // Rechecked at show time rather than relying on an earlier isAvailable result.
        if (!this.interstitialAd.isAdLoaded()) {
            this.adDisplay.displayEventStream.sendEvent(DisplayResult.NOT_READY);
        } else {
            this.interstitialAd.show();
        }
        return this.adDisplay;
    }
}
