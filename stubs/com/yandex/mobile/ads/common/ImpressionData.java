// Stand-in for the Yandex Mobile Ads SDK impression data (raw JSON with the revenue).
package com.yandex.mobile.ads.common;

public interface ImpressionData {
    String getRawData();
}
