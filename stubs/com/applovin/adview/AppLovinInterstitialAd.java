// Stand-in for the AppLovin SDK interstitial entry: makes the dialog a loaded ad is shown in.
package com.applovin.adview;

import android.content.Context;
import com.applovin.sdk.AppLovinSdk;

public final class AppLovinInterstitialAd {
    private AppLovinInterstitialAd() {
    }

    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return new AppLovinInterstitialAdDialog();
    }
}
