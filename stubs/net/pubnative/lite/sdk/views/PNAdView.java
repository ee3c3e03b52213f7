// Stand-in for the Verve HyBid SDK banner view base and its listener.
package net.pubnative.lite.sdk.views;

import android.content.Context;
import android.widget.FrameLayout;

public class PNAdView extends FrameLayout {
    public interface Listener {
        void onAdLoaded();

        void onAdLoadFailed(Throwable error);

        void onAdImpression();

        void onAdClick();
    }

    public PNAdView(Context context) {
        super(context);
    }
}
