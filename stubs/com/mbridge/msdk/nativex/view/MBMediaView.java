// Stand-in for the Mintegral SDK: shows a campaign's main image.
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.OnMBMediaViewListener;

public class MBMediaView extends FrameLayout {
    private OnMBMediaViewListener listener;

    public MBMediaView(Context context) {
        super(context);
    }

    /**
     * The sound setting is ignored here, unlike the Mintegral SDK's media view, which mutes or
     * unmutes the ad's video.
     */
    public void setVideoSoundOnOff(boolean on) {
    }

    public void setNativeAd(Campaign campaign) {
        removeAllViews();
        if (campaign.getBigDrawable() != null) {
            ImageView image = new ImageView(getContext());
            image.setImageDrawable(campaign.getBigDrawable());
            addView(image);
        }
    }

    public void setOnMediaViewListener(OnMBMediaViewListener listener) {
        this.listener = listener;
    }

    public void destory() {
        listener = null;
        removeAllViews();
    }
}
