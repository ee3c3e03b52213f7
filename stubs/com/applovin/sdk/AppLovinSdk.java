// Stand-in for the AppLovin SDK entry point: the SDK instance, its ad service, and the test switch for no-fill answers.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {
    /** When a test sets this, every load answers no fill (AppLovinErrorCodes.NO_FILL). */
    public static volatile boolean noFill = false;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static AppLovinSdk instance;

    private final AppLovinAdService adService = new AppLovinAdService();
    private volatile boolean initialized;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public void initializeSdk() {
        // This marks the SDK ready at once, while AppLovin initializes in the background.
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }

    public static String getVersion() {
        return "11.11.3";
    }

    /** SDK callbacks arrive on the main thread. */
    public static void post(Runnable callback) {
        MAIN.post(callback);
    }

    /** A load of an ad for {@code zoneId}: the listener hears the ad, or no fill. */
    static void load(String zoneId, AppLovinAdLoadListener listener) {
        // No request is sent, so FETCH_AD_TIMEOUT and NO_NETWORK never arrive here, unlike with
        // AppLovin.
        post(() -> {
            if (noFill) listener.failedToReceiveAd(AppLovinErrorCodes.NO_FILL);
            else listener.adReceived(new LoadedAd(zoneId));
        });
    }

    static final class LoadedAd implements AppLovinAd {
        final String zoneId;

        LoadedAd(String zoneId) {
            this.zoneId = zoneId;
        }
    }
}
