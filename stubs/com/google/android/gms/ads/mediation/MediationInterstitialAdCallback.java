// Stand-in for the Google Mobile Ads SDK's mediation-adapter interstitial callback (what an adapter reports of a shown interstitial).
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationInterstitialAdCallback {
    void onAdOpened();

    void onAdClosed();

    void onAdFailedToShow(AdError adError);

    void reportAdImpression();

    void reportAdClicked();
}
