// Stand-in for the Mintegral SDK: init, and the test switches of the stand-in.
package com.mbridge.msdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.mbridge.msdk.out.SDKInitStatusListener;
import java.util.HashMap;
import java.util.Map;

public class MBridgeSDK {
    /** When set, every bid and load of the stand-in answers no fill. */
    public static boolean noFill = false;
    /** The bid (CPM) the stand-in's bids answer with. */
    public static double bidPrice = 1.0;
    static String appId;

    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void init(Map<String, String> config, Context context, SDKInitStatusListener listener) {
        String id = config.get("appId");
        if (id != null && !id.isEmpty()) MBridgeSDK.appId = id;
        post(() -> {
            if (MBridgeSDK.appId != null) listener.onInitSuccess();
            else listener.onInitFail("appId is empty");
        });
    }

    public static boolean isInitialized() {
        return appId != null;
    }

    public static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    /** Why a load with this bid token answers no ad, or null when it has one. */
    public static String loadError(String bidToken) {
        if (bidToken == null || bidToken.isEmpty()) return "EXCEPTION_BID_TOKEN_EMPTY";
        if (noFill) return "EXCEPTION_RETURN_EMPTY";
        return null;
    }
}
