// Stand-in for the Chartboost SDK: an interstitial.
package com.chartboost.sdk.ads;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.InterstitialCallback;

public class Interstitial extends FullScreenAd {
    public Interstitial(String location, InterstitialCallback callback, Mediation mediation) {
        super(location, callback, mediation);
    }
}
