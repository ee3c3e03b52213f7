// Stand-in for the FairBid SDK rewarded placements: request answers available/unavailable, show runs through the SDK's display manager.
package com.fyber.fairbid.ads;

import android.app.Activity;
import com.fyber.fairbid.FairBid;
import com.fyber.fairbid.ads.rewarded.RewardedListener;

public final class Rewarded {
    private static final PlacementAds ads = new PlacementAds(com.fyber.fairbid.internal.Constants.AdType.REWARDED);
    private static volatile RewardedListener listener;

    private Rewarded() {
    }

    /** An obfuscated static step that the merged class TypedCallback hands a placement id to. */
    public static void a(LossNotificationReason options, int placementId) {
    }

    /** An obfuscated static step that the merged class FyberDebugDispatcher hands a placement id to. */
    public static void a(ShowOptions options, int placementId) {
    }

    /** An obfuscated static step that the merged class TypedAdapter hands a placement id to. */
    public static void b(Integer value) {
    }

    public static void setRewardedListener(RewardedListener listener) {
        Rewarded.listener = listener;
        com.fyber.fairbid.internal.e_2.a.listenerHolder().getRewardedListener().set(listener);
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

    /**
     * The reason is ignored and the placement only leaves this class's local fill set, unlike the
     * SDK, which reports the loss and its reason.
     */
    public static void notifyLoss(String placementId, LossNotificationReason reason) {
        ads.take(placementId);
    }

    /** Shows through the SDK's display manager; the listener hears show, click, completion and hide (or the show failure) from its relay. */
    public static void show(String placementId, Activity activity) {
        com.fyber.fairbid.internal.e_2.a.contextReference().a(activity);
        com.fyber.fairbid.internal.e_2.a.displayManager().show(com.fyber.fairbid.internal.Constants.AdType.REWARDED, Integer.parseInt(placementId), null);
    }
}
