// Stand-in for the FairBid SDK interstitial placements: request answers available/unavailable, show plays its callbacks.
package com.fyber.fairbid.ads;

import android.app.Activity;
import com.fyber.fairbid.FairBid;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;

public final class Interstitial {
    private static final PlacementAds ads = new PlacementAds();
    private static volatile InterstitialListener listener;

    private Interstitial() {
    }

    /** Obfuscated static steps that the merged classes ExtractorFactory and MediaComponentFactory hand a placement id to. */
    public static void b(Integer value) {
    }

    public static void a(int value) {
    }

    /** An obfuscated static step that the merged class TypedCallback hands a placement id to. */
    public static void a(ShowOptions options, int placementId) {
    }

    /** An obfuscated static step that the merged class TypedAdapter hands a placement id to. */
    public static void c(Integer value) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        Interstitial.listener = listener;
    }

    public static void disableAutoRequesting(String placementId) {
        ads.disableAutoRequesting(placementId);
    }

    public static void request(String placementId) {
        InterstitialListener l = listener;
        if (l != null) l.onRequestStart(placementId);
        ads.request(placementId, filled -> {
            InterstitialListener current = listener;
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
            InterstitialListener l = listener;
            if (l == null) return;
            ImpressionData data = ads.impressionData(placementId);
            if (!ads.take(placementId)) {
                l.onShowFailure(placementId, data);
                return;
            }
            l.onShow(placementId, data);
            l.onClick(placementId);
            l.onHide(placementId);
        });
    }
}
