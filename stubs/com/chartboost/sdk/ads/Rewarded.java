// Stand-in for the Chartboost SDK: a rewarded ad.
package com.chartboost.sdk.ads;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.RewardedCallback;

public class Rewarded extends FullScreenAd {
    /** A deferred step of the SDK (obfuscated) that takes a flag. */
    public static void a(boolean flag, Rewarded ad) {
    }

    public Rewarded(String location, RewardedCallback callback, Mediation mediation) {
        super(location, callback, mediation);
    }
}
