// Stand-in for the Ogury SDK entry point: start, and the test switch for no-fill answers.
package com.ogury.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class Ogury {
    /** When a test sets this, every load answers "no ad loaded". */
    public static volatile boolean noFill = false;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile String assetKey;

    private Ogury() {
    }

    /**
     * Here start only keeps the asset key and ignores the context.
     */
    public static void start(Context context, String assetKey) {
        Ogury.assetKey = assetKey;
    }

    public static boolean isStarted() {
        return assetKey != null;
    }

    public static String getSdkVersion() {
        return "5.6.2";
    }

    /** SDK callbacks arrive on the main thread. */
    public static void post(Runnable callback) {
        MAIN.post(callback);
    }
}
