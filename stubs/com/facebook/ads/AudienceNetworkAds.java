// Stand-in for the Meta Audience Network SDK entry point: init, and the test switch for no-fill answers.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AudienceNetworkAds {
    /** When a test sets this, every load answers no fill (error 1001). */
    public static volatile boolean noFill = false;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile boolean initialized;

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
        // Done at once here; the real SDK initializes asynchronously.
        initialized = true;
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    /** SDK callbacks arrive on the main thread. */
    static void post(Runnable callback) {
        MAIN.post(callback);
    }
}
