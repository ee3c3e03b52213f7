// Stand-in for the Mintegral SDK: a campaign with its video.
package com.mbridge.msdk.foundation.entity;

import android.graphics.drawable.Drawable;
import com.mbridge.msdk.out.Campaign;

public class CampaignEx extends Campaign {
    private final String videoUrlEncode;

    public CampaignEx(String appName, String appDesc, String adCall, Drawable icon, Drawable image, String videoUrlEncode) {
        super(appName, appDesc, adCall, icon, image);
        this.videoUrlEncode = videoUrlEncode;
    }

    public String getVideoUrlEncode() {
        return videoUrlEncode;
    }
}
