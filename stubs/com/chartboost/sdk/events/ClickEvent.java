// Stand-in for the Chartboost SDK: an event of an ad.
package com.chartboost.sdk.events;

import com.chartboost.sdk.ads.Ad;

public class ClickEvent extends AdEvent {
    public ClickEvent(String adID, Ad ad) {
        super(adID, ad);
    }
}
