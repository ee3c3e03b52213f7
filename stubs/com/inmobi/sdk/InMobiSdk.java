// Stand-in for the InMobi SDK entry point: init, and the test switches of the stand-in.
package com.inmobi.sdk;

import android.content.Context;
import org.json.JSONObject;

public final class InMobiSdk {
    /** When set, every load and fetch of the stand-in answers no fill. */
    public static boolean noFill = false;
    /** The bid (CPM) the stand-in's fetches answer with. */
    public static double bidPrice = 1.0;
    static String accountId;

    /**
     * Ignores the context and consent and always reports success, unlike InMobi, which can pass
     * the listener an error when init fails.
     */
    public static void init(Context context, String accountId, JSONObject consent, SdkInitializationListener listener) {
        InMobiSdk.accountId = accountId;
        if (listener != null) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> listener.onInitializationComplete(null));
        }
    }

    public static void c(SdkInitializationListener listener, String error) {
        if (listener != null) listener.onInitializationComplete(error == null ? null : new Error(error));
    }

    public static boolean isSDKInitialized() {
        return accountId != null;
    }

    public static String getVersion() {
        return "10.6.2";
    }

    /** The SDK's deferred init step that a merged runnable hands on. */
    public static void a(Context context, SdkInitializationListener listener, String accountId, JSONObject consent) {
        if (listener != null) listener.onInitializationComplete(null);
    }
}
