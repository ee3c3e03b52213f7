// Stand-in for the Mintegral SDK: loads one native campaign by bid token, made from the request; registered views report the impression and clicks.
package com.mbridge.msdk.out;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import com.mbridge.msdk.MBridgeSDK;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MBBidNativeHandler {
    private final String unitId;
    private NativeListener.NativeAdListener listener;

    public MBBidNativeHandler(Map<String, Object> properties, Context context) {
        Object unit = properties.get("unit_id");
        unitId = unit == null ? "" : unit.toString();
    }

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("placement_id", placementId);
        properties.put("unit_id", unitId);
        return properties;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.listener = listener;
    }

    public void bidLoad(String bidToken) {
        MBridgeSDK.post(() -> {
            if (listener == null) return;
            String error = MBridgeSDK.loadError(bidToken);
            if (error != null) {
                listener.onAdLoadError(error);
                return;
            }
            List<Campaign> campaigns = new ArrayList<>();
            campaigns.add(new Campaign("Ad " + unitId, "Native ad of unit " + unitId, "Install",
                    new ColorDrawable(Color.GRAY), new ColorDrawable(Color.LTGRAY)));
            listener.onAdLoaded(campaigns, 0);
        });
    }

    public void registerView(View view, List<View> clickable, final Campaign campaign) {
        final NativeListener.NativeAdListener listener = this.listener;
        if (listener == null) return;
        // A tap here only reports onAdClick and opens nothing, unlike the Mintegral SDK, which
        // also takes the user to the ad's target.
        for (View v : clickable) v.setOnClickListener(c -> listener.onAdClick(campaign));
        listener.onLoggingImpression(0);
    }

    public void unregisterView(View view, List<View> clickable, Campaign campaign) {
        for (View v : clickable) v.setOnClickListener(null);
    }

    public void bidRelease() {
        listener = null;
    }
}
