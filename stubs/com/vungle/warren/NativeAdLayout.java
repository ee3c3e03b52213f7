// Stand-in for the Vungle SDK native ad layout: rendering it shows the registered ad.
package com.vungle.warren;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
    private NativeAd nativeAd;

    public NativeAdLayout(Context context) {
        super(context);
    }

    void register(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void disableLifeCycleManagement(boolean disable) {
    }

    public void renderNativeAd() {
        NativeAd ad = nativeAd;
        if (ad != null) ad.onRendered();
    }

    public void finishNativeAd() {
        nativeAd = null;
    }
}
