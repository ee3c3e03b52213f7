// Stand-in for Google Ad Manager: an interstitial; show plays the full screen events.
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.FullScreenShow;
import com.google.android.gms.ads.ResponseInfo;

public abstract class AdManagerInterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, AdManagerInterstitialAdLoadCallback callback) {
        // The context and the request are ignored in this stub, while the SDK uses both to fetch
        // the ad.
        FullScreenShow.load(adUnitId, callback, new Impl(adUnitId));
    }

    public abstract ResponseInfo getResponseInfo();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void show(Activity activity);

    static final class Impl extends AdManagerInterstitialAd {
        final FullScreenShow show;

        Impl(String adUnitId) {
            show = new FullScreenShow(adUnitId);
        }

        public ResponseInfo getResponseInfo() {
            return show.responseInfo;
        }

        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            show.callback = callback;
        }

        public FullScreenContentCallback getFullScreenContentCallback() {
            return show.callback;
        }

        public void show(Activity activity) {
            show.show(activity, null);
        }
    }
}
