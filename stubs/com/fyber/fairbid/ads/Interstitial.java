// Stand-in for the FairBid SDK interstitial placements: request answers available/unavailable, show runs through the SDK's display manager.
package com.fyber.fairbid.ads;

import android.app.Activity;
import com.fyber.fairbid.FairBid;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;

public final class Interstitial {
    private static final PlacementAds ads = new PlacementAds(com.fyber.fairbid.internal.Constants.AdType.INTERSTITIAL);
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

    /** An obfuscated static step that the merged class CallbackRelay hands a loss reason and a placement id to. */
    public static void a(LossNotificationReason reason, int placementId) {
    }

    /** An obfuscated static step that the merged class TypedAdapter hands a placement id to. */
    public static void c(Integer value) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        Interstitial.listener = listener;
        com.fyber.fairbid.internal.e_2.a.listenerHolder().getInterstitialListener().set(listener);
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

    /**
     * The reason is ignored and the placement only leaves this class's local fill set, unlike the
     * SDK, which reports the loss and its reason.
     */
    public static void notifyLoss(String placementId, LossNotificationReason reason) {
        ads.take(placementId);
    }

    /** Shows through the SDK's display manager; the listener hears show, click and hide (or the show failure) from its relay. */
    public static void show(String placementId, Activity activity) {
        com.fyber.fairbid.internal.e_2.a.contextReference().a(activity);
        com.fyber.fairbid.internal.e_2.a.displayManager().show(com.fyber.fairbid.internal.Constants.AdType.INTERSTITIAL, Integer.parseInt(placementId), null);
    }
}
