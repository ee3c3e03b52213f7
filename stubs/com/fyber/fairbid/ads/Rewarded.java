// Stand-in for the FairBid SDK rewarded placements: request answers available/unavailable, show plays its callbacks.
package com.fyber.fairbid.ads;

import android.app.Activity;
import com.fyber.fairbid.FairBid;
import com.fyber.fairbid.ads.rewarded.RewardedListener;

public final class Rewarded {
    private static final PlacementAds ads = new PlacementAds();
    private static volatile RewardedListener listener;

    private Rewarded() {
    }

    /** An obfuscated static step that the merged class TypedCallback hands a placement id to. */
    public static void a(LossNotificationReason options, int placementId) {
    }

    /** An obfuscated static step that the merged class TypedAdapter hands a placement id to. */
    public static void b(Integer value) {
    }

    public static void setRewardedListener(RewardedListener listener) {
        Rewarded.listener = listener;
    }

    public static void disableAutoRequesting(String placementId) {
        ads.disableAutoRequesting(placementId);
    }

    public static void request(String placementId) {
        RewardedListener l = listener;
        if (l != null) l.onRequestStart(placementId);
        ads.request(placementId, filled -> {
            RewardedListener current = listener;
            if (current == null) return;
            if (filled) current.onAvailable(placementId);
            else current.onUnavailable(placementId);
        });
    }

    public static boolean isAvailable(String placementId) {
        return ads.isAvailable(placementId);
    }

    public static ImpressionData getImpressionData(String placementId) {
        return ads.impressionData(placementId);
    }

    public static void notifyLoss(String placementId, LossNotificationReason reason) {
        ads.take(placementId);
    }

    public static void show(String placementId, Activity activity) {
        FairBid.post(() -> {
            RewardedListener l = listener;
            if (l == null) return;
            ImpressionData data = ads.impressionData(placementId);
            if (!ads.take(placementId)) {
                l.onShowFailure(placementId, data);
                return;
            }
            l.onShow(placementId, data);
            l.onClick(placementId);
            l.onCompletion(placementId, true);
            l.onHide(placementId);
        });
    }
}
