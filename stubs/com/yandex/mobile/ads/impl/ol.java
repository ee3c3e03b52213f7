// Stand-in for a Yandex Mobile Ads SDK consumer contract (obfuscated) that androidx/activity/b_2 implements.
package com.yandex.mobile.ads.impl;

public interface ol {
    void accept(Object value);
}
