// Stand-in for the Verve HyBid SDK entry point: init, and the test switch for no-fill answers.
package net.pubnative.lite.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public final class HyBid {
    /** When a test sets this, every load fails (no fill). */
    public static volatile boolean noFill = false;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile String appToken;

    private HyBid() {
    }

    public static void initialize(String appToken, Application application) {
        // Only records the token here; the HyBid SDK's initialize also sets up the SDK.
        HyBid.appToken = appToken;
    }

    public static boolean isInitialized() {
        return appToken != null;
    }

    public static String getHyBidVersion() {
        return "2.21.0";
    }

    /** SDK callbacks arrive on the main thread. */
    public static void post(Runnable callback) {
        MAIN.post(callback);
    }

    /** The error a load answers when there is no ad. */
    public static Throwable noFillError() {
        return new Exception("No fill");
    }
}
