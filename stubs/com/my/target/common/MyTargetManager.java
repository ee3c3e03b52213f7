// Stand-in for the myTarget SDK entry point (bidder token and the test switch for no-fill answers).
package com.my.target.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MyTargetManager {
    /** When a test sets this, every load answers no-fill. */
    public static volatile boolean noFill = false;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile Context appContext;

    private MyTargetManager() {
    }

    public static void initSdk(Context context) {
        appContext = context.getApplicationContext();
    }

    public static boolean isSdkInitialized() {
        return appContext != null;
    }

    /**
     * Here the token is built from the package name, unlike myTarget, which returns a token its
     * SDK generates.
     */
    public static String getBidderToken(Context context) {
        return "mytarget-token-" + context.getPackageName();
    }

    /** SDK callbacks arrive on the main thread, as from the real SDK. */
    public static void post(Runnable callback) {
        MAIN.post(callback);
    }
}
