// Stand-in for the Amazon Publisher Services (DTB) SDK entry point: registration, and the test switch for no-fill answers.
package com.amazon.device.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AdRegistration {
    /** When a test sets this, every bid fetch answers "failed". */
    public static volatile boolean noFill = false;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile String appKey;

    private AdRegistration() {
    }

    public static void getInstance(String appKey, Context context) {
        AdRegistration.appKey = appKey;
    }

    public static boolean isInitialized() {
        return appKey != null;
    }

    public static String getVersion() {
        return "aps-android-9.8.3";
    }

    /** SDK callbacks arrive on the main thread. */
    static void post(Runnable callback) {
        MAIN.post(callback);
    }

    /** Whether a fetch of this bid answers an ad. */
    static boolean fills(String bidInfo) {
        return !noFill && appKey != null && bidInfo != null && !bidInfo.isEmpty();
    }
}
