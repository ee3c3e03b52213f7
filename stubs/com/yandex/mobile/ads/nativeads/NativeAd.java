// Stand-in for the Yandex Mobile Ads SDK native ad: binding it shows it (impression, then click).
package com.yandex.mobile.ads.nativeads;

public interface NativeAd {
    NativeAdAssets getAdAssets();

    void setNativeAdEventListener(NativeAdEventListener listener);

    void bindNativeAd(NativeAdViewBinder binder) throws NativeAdException;
}
