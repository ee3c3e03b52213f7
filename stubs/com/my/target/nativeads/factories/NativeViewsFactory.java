// Stand-in for the myTarget SDK factory of native ad views.
package com.my.target.nativeads.factories;

import android.content.Context;
import com.my.target.nativeads.views.MediaAdView;

public final class NativeViewsFactory {
    private NativeViewsFactory() {
    }

    public static MediaAdView getMediaAdView(Context context) {
        return new MediaAdView(context);
    }
}
