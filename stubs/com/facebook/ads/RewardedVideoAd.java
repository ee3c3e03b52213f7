// Stand-in for the Meta Audience Network SDK rewarded video: a load answers through its listener; show plays impression, clicked, completed, closed.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd implements Ad {
    public final class RewardedVideoLoadConfigBuilder {
        private RewardedVideoAdListener listener;

        public RewardedVideoLoadConfigBuilder withAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
            return this;
        }

        public RewardedVideoLoadConfig build() {
            return new RewardedVideoLoadConfig(listener);
        }
    }

    public static final class RewardedVideoLoadConfig {
        final RewardedVideoAdListener listener;

        RewardedVideoLoadConfig(RewardedVideoAdListener listener) {
            this.listener = listener;
        }
    }

    private final String placementId;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public RewardedVideoLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoLoadConfigBuilder();
    }

    public void loadAd(RewardedVideoLoadConfig config) {
        listener = config.listener;
        AudienceNetworkAds.post(() -> {
            if (listener == null) return;
            if (AudienceNetworkAds.noFill) {
                listener.onError(this, AdError.NO_FILL);
                return;
            }
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        AudienceNetworkAds.post(() -> {
            RewardedVideoAdListener l = listener;
            if (l == null) return;
            l.onLoggingImpression(this);
            // Every show here reports a click; the real SDK does so only when the user taps the
            // ad.
            l.onAdClicked(this);
            l.onRewardedVideoCompleted();
            l.onRewardedVideoClosed();
        });
        return true;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public boolean isAdInvalidated() {
        return !loaded;
    }

    @Override
    public void destroy() {
        listener = null;
        loaded = false;
    }
}
