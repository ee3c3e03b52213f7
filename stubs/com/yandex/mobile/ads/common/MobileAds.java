// Stand-in for the Yandex Mobile Ads SDK entry point; holds the test switch for no-fill answers.
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    /** When a test sets this, every load answers no-fill (code 4). */
    public static volatile boolean noFill = false;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile boolean initialized;
    private static volatile Boolean userConsent;
    private static volatile boolean ageRestricted;

    private MobileAds() {
    }

    public static void initialize(Context context, InitializationListener listener) {
        post(() -> {
            initialized = true;
            listener.onInitializationCompleted();
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getLibraryVersion() {
        return "6.4.0";
    }

    public static void setUserConsent(boolean consent) {
        userConsent = consent;
    }

    public static void setAgeRestrictedUser(boolean restricted) {
        ageRestricted = restricted;
    }

    /**
     * Ignored here, while the SDK turns its debug logging on or off.
     */
    public static void enableLogging(boolean enabled) {
    }

    /** Null when a load may answer with an ad. */
    public static AdRequestError loadError() {
        if (noFill) return new AdRequestError(AdRequestError.Code.NO_FILL, "Ad request completed successfully, but there are no ads available.");
        return null;
    }

    /** SDK callbacks arrive on the main thread. */
    public static void post(Runnable callback) {
        MAIN.post(callback);
    }
}
