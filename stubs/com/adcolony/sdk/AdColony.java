// Stand-in for the AdColony SDK: configure, ad requests answered with ads made from the request, and the test switch.
package com.adcolony.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.Map;

public class AdColony {
    /** When set, every request of the stand-in answers not filled. */
    public static boolean noFill = false;

    static String appId;
    static AdColonyRewardListener rewardListener;
    static final Map<String, AdColonyZone> zones = new HashMap<>();

    public static boolean configure(Context context, String appId, String... zoneIds) {
        if (appId == null || appId.isEmpty()) return false;
        AdColony.appId = appId;
        AdColonyContext.context = context.getApplicationContext();
        for (String zoneId : zoneIds) zone(zoneId, AdColonyZone.INTERSTITIAL);
        return true;
    }

    /** Empty until configured. */
    public static String getSDKVersion() {
        return appId == null ? "" : "4.8.0";
    }

    public static AdColonyZone getZone(String zoneId) {
        synchronized (zones) {
            return zones.get(zoneId);
        }
    }

    public static boolean setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
        return true;
    }

    public static AdColonyRewardListener getRewardListener() {
        return rewardListener;
    }

    public static boolean requestAdView(String zoneId, AdColonyAdViewListener listener, AdColonyAdSize size, AdColonyAdOptions options) {
        if (appId == null) return false;
        Context context = AdColonyContext.context;
        AdColonyZone zone = zone(zoneId, AdColonyZone.BANNER);
        post(() -> {
            if (noFill) listener.onRequestNotFilled(zone);
            else listener.onRequestFilled(new AdColonyAdView(context, zoneId, size, listener, options.options.get("adm")));
        });
        return true;
    }

    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener, AdColonyAdOptions options) {
        if (appId == null) return false;
        AdColonyZone zone = zone(zoneId, AdColonyZone.INTERSTITIAL);
        post(() -> {
            if (noFill) listener.onRequestNotFilled(zone);
            else listener.onRequestFilled(new AdColonyInterstitial(zoneId, listener, options.options.get("adm")));
        });
        return true;
    }

    /** Signals for a bid request: the app and the zones the stand-in knows. */
    public static boolean collectSignals(AdColonySignalsListener listener) {
        post(() -> {
            if (appId == null) listener.onFailure();
            else listener.onSuccess("app=" + appId + ";zones=" + zones.keySet());
        });
        return true;
    }

    static AdColonyZone zone(String zoneId, int type) {
        synchronized (zones) {
            AdColonyZone zone = zones.get(zoneId);
            if (zone == null || zone.getZoneType() != type) {
                zone = new AdColonyZone(zoneId, type);
                zones.put(zoneId, zone);
            }
            return zone;
        }
    }

    static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
