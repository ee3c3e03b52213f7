// Stand-in for the FairBid SDK test-suite ad requester: requests and shows a placement's full-screen ad for the test suite's listeners.
package com.fyber.fairbid.internal;

import android.app.Activity;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.fyber.fairbid.ads.rewarded.RewardedListener;
import java.util.concurrent.atomic.AtomicReference;

public final class TestSuiteAds {
    public final AtomicReference<InterstitialListener> interstitialListener = new AtomicReference<>();
    public final AtomicReference<RewardedListener> rewardedListener = new AtomicReference<>();
    /** The test suite's banner listener (told of the test suite's own banner shows, which the app's banner listeners do not hear). */
    public final AtomicReference<com.fyber.fairbid.ads.banner.BannerListener> f = new AtomicReference<>();
    private final ContextReference contextReference;

    TestSuiteAds(ContextReference contextReference) {
        this.contextReference = contextReference;
    }

    public void requestAd(Constants.AdType adType, String placementId) {
        if (adType == Constants.AdType.INTERSTITIAL) {
            if (interstitialListener.get() != null) Interstitial.setInterstitialListener(interstitialListener.get());
            Interstitial.request(placementId);
        } else if (adType == Constants.AdType.REWARDED) {
            if (rewardedListener.get() != null) Rewarded.setRewardedListener(rewardedListener.get());
            Rewarded.request(placementId);
        }
    }

    public void showAd(Constants.AdType adType, String placementId) {
        Activity activity = contextReference.getForegroundActivity();
        if (adType == Constants.AdType.INTERSTITIAL) {
            Interstitial.show(placementId, activity);
        } else if (adType == Constants.AdType.REWARDED) {
            Rewarded.show(placementId, activity);
        }
    }
}
