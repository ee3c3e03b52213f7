// Stand-in for the myTarget SDK's base of full-screen ads, whose loaded-section step the merged classes CallbackRelay and ListenerAdapter call.
package com.my.target.ads;

public abstract class BaseInterstitialAd {
    public void handleResult(com.my.target.p3_2 section, String error) {
    }
}
