// Stand-in for the Pangle SDK entry point: init keeps the context; holds the test switch for no-fill answers.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class PAGSdk {
    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }

    /** When a test sets this, every load answers no-fill (error 20001). */
    public static volatile boolean noFill = false;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile Context context;
    private static volatile PAGConfig config;

    private PAGSdk() {
    }

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        PAGSdk.context = context.getApplicationContext();
        PAGSdk.config = config;
        // Init always succeeds here and ignores config, while Pangle calls fail when init goes
        // wrong.
        post(callback::success);
    }

    public static boolean isInitSuccess() {
        // This is already true when init returns, before success arrives.
        return context != null;
    }

    public static String getSDKVersion() {
        return "5.5.0.5";
    }

    /** The context given to init; loads before init fail. */
    public static Context getContext() {
        return context;
    }

    /** SDK callbacks arrive on the main thread. */
    public static void post(Runnable callback) {
        MAIN.post(callback);
    }
}
