// Stand-in for the Yandex Mobile Ads SDK init listener.
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
