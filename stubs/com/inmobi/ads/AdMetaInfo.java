// Stand-in for the InMobi SDK: what is known of a fetched ad.
package com.inmobi.ads;

import org.json.JSONException;
import org.json.JSONObject;

public class AdMetaInfo {
    private final String creativeID;
    private final JSONObject bidInfo;

    public AdMetaInfo(String creativeID, double bid) {
        this.creativeID = creativeID;
        JSONObject info = new JSONObject();
        try {
            info.put("bidValue", bid).put("adSourceName", "InMobi");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        this.bidInfo = info;
    }

    public String getCreativeID() {
        return creativeID;
    }

    public double getBid() {
        return bidInfo.optDouble("bidValue", 0.0);
    }

    public JSONObject getBidInfo() {
        return bidInfo;
    }
}
