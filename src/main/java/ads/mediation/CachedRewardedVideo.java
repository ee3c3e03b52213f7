/*
 * Wraps a loaded Facebook RewardedVideoAd together with the AdDisplay that reports its lifecycle.
 * Availability is read live from the ad's loaded state. show() always returns the same AdDisplay
 * so callers follow the outcome through its event streams. When the ad is not loaded, it gets a
 * NOT_READY event instead of the ad being shown.
 */
package ads.mediation;

import com.facebook.ads.RewardedVideoAd;
import com.fyber.fairbid.common.lifecycle.AdDisplay;
import com.fyber.fairbid.common.lifecycle.DisplayResult;
import com.fyber.fairbid.internal.Logger;

public final class CachedRewardedVideo extends androidx.work.i_2 {
    public final RewardedVideoAd rewardedVideoAd;
    public final AdDisplay adDisplay;

    public CachedRewardedVideo(RewardedVideoAd ad, AdDisplay adDisplay) {
        this.rewardedVideoAd = ad;
        this.adDisplay = adDisplay;
    }

    @Override
    public boolean isAvailable() {
        return rewardedVideoAd.isAdLoaded();
    }

    @Override
    public AdDisplay show() {
        Logger.debug("MetaCachedRewardedVideoAd - show() called");
        // Rechecked here because the ad may have been consumed or dropped since isAvailable was
        // last asked.
        if (!rewardedVideoAd.isAdLoaded()) {
            adDisplay.displayEventStream.sendEvent(DisplayResult.NOT_READY);
            return adDisplay;
        }

        rewardedVideoAd.show();
        return adDisplay;
    }

}
