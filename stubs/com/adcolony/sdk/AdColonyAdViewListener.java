// Stand-in for the AdColony SDK: banner request events.
package com.adcolony.sdk;

public abstract class AdColonyAdViewListener {
    public abstract void onRequestFilled(AdColonyAdView view);

    public void onRequestNotFilled(AdColonyZone zone) {
    }

    public void onClicked(AdColonyAdView view) {
    }

    public void onShow(AdColonyAdView view) {
    }

    public void onLeftApplication(AdColonyAdView view) {
    }
}
