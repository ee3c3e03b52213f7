// Stand-in for the Chartboost SDK: what every ad event tells.
package com.chartboost.sdk.events;

import com.chartboost.sdk.ads.Ad;

public abstract class AdEvent {
    private final String adID;
    private final Ad ad;

    protected AdEvent(String adID, Ad ad) {
        this.adID = adID;
        this.ad = ad;
    }

    public String getAdID() {
        return adID;
    }

    public Ad getAd() {
        return ad;
    }
}
