// Stand-in for the Chartboost SDK: cache answers with an ad made from the request; show plays requested, shown, impression, clicked, reward and dismissed.
package com.chartboost.sdk.ads;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.DismissibleAdCallback;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.events.DismissEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.RewardEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;

abstract class FullScreenAd implements Ad {
    private final String location;
    private final DismissibleAdCallback callback;
    private String adID;

    /**
     * Mediation is ignored in this stub; the real SDK keeps it to report the mediation with its
     * requests.
     */
    FullScreenAd(String location, DismissibleAdCallback callback, Mediation mediation) {
        this.location = location;
        this.callback = callback;
    }

    public String getLocation() {
        return location;
    }

    public boolean isCached() {
        return adID != null;
    }

    public void cache() {
        Chartboost.post(() -> {
            if (!Chartboost.isSdkStarted()) {
                callback.onAdLoaded(new CacheEvent(null, this), new CacheError(CacheError.Code.SESSION_NOT_STARTED, null));
            } else if (Chartboost.noFill) {
                callback.onAdLoaded(new CacheEvent(null, this), new CacheError(CacheError.Code.NO_AD_FOUND, null));
            } else {
                adID = location + "-" + Long.toHexString(System.nanoTime());
                callback.onAdLoaded(new CacheEvent(adID, this), null);
            }
        });
    }

    public void show() {
        final String id = adID;
        adID = null;
        Chartboost.post(() -> {
            ShowEvent event = new ShowEvent(id, this);
            callback.onAdRequestedToShow(event);
            if (id == null) {
                callback.onAdShown(event, new ShowError(ShowError.Code.NO_CACHED_AD, null));
                return;
            }
            callback.onAdShown(event, null);
            callback.onImpressionRecorded(new ImpressionEvent(id, this));
            // Every show here reports a click; the real SDK reports one only when the user taps
            // the ad.
            callback.onAdClicked(new ClickEvent(id, this), null);
            if (callback instanceof RewardedCallback) {
                ((RewardedCallback) callback).onRewardEarned(new RewardEvent(id, this, 1));
            }
            callback.onAdDismiss(new DismissEvent(id, this));
        });
    }

    public void clearCache() {
        adID = null;
    }
}
