// Stand-in for the Yandex Mobile Ads SDK native ad exception.
package com.yandex.mobile.ads.nativeads;

public class NativeAdException extends Exception {
    public NativeAdException(String message) {
        super(message);
    }
}
