// Stand-in for the Yandex Mobile Ads SDK impression data of one shown ad.
package com.yandex.mobile.ads.common;

public final class AdImpression implements ImpressionData {
    private final String rawData;

    public AdImpression(String adUnitId) {
        // This is fixed JSON with a constant revenue, not the SDK's server-sent impression data.
        rawData = "{\"adUnitId\":\"" + adUnitId + "\",\"currency\":\"USD\",\"revenueUSD\":\"0.001\",\"precision\":\"estimated\"}";
    }

    @Override
    public String getRawData() {
        return rawData;
    }
}
