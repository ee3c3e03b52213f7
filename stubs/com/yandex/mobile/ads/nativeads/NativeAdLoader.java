// Stand-in for the Yandex Mobile Ads SDK native loader: answers on the main thread with an ad for the unit.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import com.yandex.mobile.ads.common.AdImpression;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.MobileAds;

public class NativeAdLoader {
    private NativeAdLoadListener listener;

    public NativeAdLoader(Context context) {
    }

    public void setNativeAdLoadListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequestConfiguration configuration) {
        MobileAds.post(() -> {
            NativeAdLoadListener l = listener;
            if (l == null) return;
            AdRequestError error = MobileAds.loadError();
            if (error != null) {
                l.onAdFailedToLoad(error);
            } else {
                l.onAdLoaded(new LoadedNativeAd(configuration.getAdUnitId()));
            }
        });
    }

    private static final class LoadedNativeAd implements NativeAd {
        private final String adUnitId;
        private final NativeAdAssets assets;
        private NativeAdEventListener listener;

        LoadedNativeAd(String adUnitId) {
            this.adUnitId = adUnitId;
            assets = new NativeAdAssets("Ad " + adUnitId);
        }

        @Override
        public NativeAdAssets getAdAssets() {
            return assets;
        }

        @Override
        public void setNativeAdEventListener(NativeAdEventListener listener) {
            this.listener = listener;
        }

        @Override
        public void bindNativeAd(NativeAdViewBinder binder) throws NativeAdException {
            if (binder.getNativeAdView() == null) throw new NativeAdException("No native ad view");
            MobileAds.post(() -> {
                NativeAdEventListener l = listener;
                if (l == null) return;
                l.onImpression(new AdImpression(adUnitId));
                l.onAdClicked();
            });
        }
    }
}
