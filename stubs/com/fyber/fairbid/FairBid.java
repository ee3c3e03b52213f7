// Stand-in for the FairBid SDK public entry point; holds the test switch for no-fill answers.
package com.fyber.fairbid;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class FairBid {
    /** When a test sets this, every request answers unavailable / no fill. */
    public static volatile boolean noFill = false;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile String appId;

    private final String configuredAppId;

    private FairBid(String appId) {
        configuredAppId = appId;
    }

    public static FairBid configureForAppId(String appId) {
        return new FairBid(appId);
    }

    public void start(Activity activity) {
        FairBid.appId = configuredAppId;
        com.fyber.fairbid.internal.e_2.a.contextReference().a(activity);
        com.fyber.fairbid.internal.e_2.a.mediationManager().start(configuredAppId);
        com.fyber.fairbid.internal.StartServices.reportStart();
        com.fyber.a_2.markStarted();
    }

    public static boolean hasStarted() {
        return com.fyber.a_2.f();
    }

    public static String getAppId() {
        return appId;
    }

    /** SDK callbacks arrive on the main thread. */
    public static void post(Runnable callback) {
        MAIN.post(callback);
    }
}
