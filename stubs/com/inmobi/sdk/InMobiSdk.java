// Stand-in for the InMobi SDK entry point: initialisation always completes without error.
package com.inmobi.sdk;

import android.content.Context;
import org.json.JSONObject;

public final class InMobiSdk {
    /** The SDK's deferred init step that a merged runnable hands on. */
    public static void a(Context context, SdkInitializationListener listener, String accountId, JSONObject consent) {
        if (listener != null) listener.onInitializationComplete(null);
    }
}
