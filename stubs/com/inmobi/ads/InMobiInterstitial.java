// Stand-in for the InMobi SDK: a full screen ad; show plays displayed, clicked, rewards and dismissed.
package com.inmobi.ads;

import android.content.Context;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import java.util.HashMap;
import java.util.Map;

public class InMobiInterstitial {
    private final InMobiAd state;
    private final InterstitialAdEventListener listener;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        state = new InMobiAd(placementId) {
        };
        this.listener = listener;
    }

    public void setExtras(Map<String, String> extras) {
        state.extras = extras;
    }

    public void load() {
        InMobiAd.post(() -> finish(state.fetch()));
    }

    private void finish(AdMetaInfo info) {
        if (info == null) {
            listener.onAdLoadFailed(this, InMobiAd.noFill());
            return;
        }
        state.loaded = info;
        listener.onAdLoadSucceeded(this, info);
    }

    public PreloadManager getPreloadManager() {
        return new PreloadManager() {
            public void preload() {
                InMobiAd.post(() -> {
                    state.fetched = state.fetch();
                    if (state.fetched == null) listener.onAdFetchFailed(InMobiInterstitial.this, InMobiAd.noFill());
                    else listener.onAdFetchSuccessful(InMobiInterstitial.this, state.fetched);
                });
            }

            public void load() {
                InMobiAd.post(() -> {
                    AdMetaInfo info = state.fetched;
                    state.fetched = null;
                    finish(info);
                });
            }
        };
    }

    public boolean isReady() {
        return state.loaded != null;
    }

    /**
     * No screen is shown; a click and a fixed reward of 1 are always reported, which the SDK only
     * sends on user action.
     */
    public void show() {
        final AdMetaInfo info = state.loaded;
        state.loaded = null;
        InMobiAd.post(() -> {
            if (info == null) {
                listener.onAdDisplayFailed(this);
                return;
            }
            listener.onAdDisplayed(this, info);
            Map<Object, Object> none = new HashMap<>();
            listener.onAdClicked(this, none);
            Map<Object, Object> rewards = new HashMap<>();
            rewards.put("reward", 1);
            listener.onRewardsUnlocked(this, rewards);
            listener.onAdDismissed(this);
        });
    }
}
