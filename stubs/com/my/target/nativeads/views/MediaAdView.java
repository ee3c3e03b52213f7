// Stand-in for the myTarget SDK media view of a native ad.
package com.my.target.nativeads.views;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaAdView extends FrameLayout {
    public MediaAdView(Context context) {
        super(context);
    }

    /**
     * Fixed here, not the media's ratio.
     */
    public float getMediaAspectRatio() {
        return 16f / 9f;
    }
}
