// Stand-in for Google Mobile Ads: initialization and the test switch of the stand-in.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** When set, every load of the stand-in answers no-fill. */
    public static boolean noFill = false;
    static boolean initialized = false;

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        // Only sets a flag here and reports an empty status, while the SDK starts itself and its
        // mediation adapters.
        initialized = true;
        if (listener != null) {
            post(() -> listener.onInitializationComplete(new InitializationStatus()));
        }
    }

    public static String getVersion() {
        return "22.6.0";
    }

    static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
