// Stand-in for the Chartboost SDK: start, and the test switch of the stand-in.
package com.chartboost.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.StartError;

public final class Chartboost {
    /** When set, every cache of the stand-in answers no ad found. */
    public static boolean noFill = false;
    static String appId;

    public static void startWithAppId(Context context, String appId, String appSignature, StartCallback callback) {
        // This accepts any non-empty id and signature, while Chartboost checks them with its
        // servers.
        boolean valid = appId != null && !appId.isEmpty() && appSignature != null && !appSignature.isEmpty();
        if (valid) Chartboost.appId = appId;
        post(() -> callback.onStartCompleted(valid ? null : new StartError(StartError.Code.INVALID_CREDENTIALS, null)));
    }

    public static boolean isSdkStarted() {
        return appId != null;
    }

    public static String getSDKVersion() {
        return "9.3.1";
    }

    public static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
