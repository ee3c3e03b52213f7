// Stand-in for the AppLovin SDK interstitial dialog: showAndRender plays displayed, clicked, hidden.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAdDialog {
    private AppLovinAdClickListener clickListener;
    private AppLovinAdDisplayListener displayListener;

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void showAndRender(AppLovinAd ad) {
        AppLovinSdk.post(() -> {
            if (ad == null) return;
            if (displayListener != null) displayListener.adDisplayed(ad);
            if (clickListener != null) clickListener.adClicked(ad);
            if (displayListener != null) displayListener.adHidden(ad);
        });
    }
}
