/*
 * Adapts a Chartboost interstitial to the shared ad agent base. createAd builds an Interstitial
 * for the agent's placement, with this object as its callback and the mediation value stored at
 * construction.
 */
package com.velvovik.adapters.chartboost;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.callbacks.InterstitialCallback;

public final class ChartboostInterstitial extends ChartboostAdAgent implements InterstitialCallback {

    public final Mediation mediation;

    public ChartboostInterstitial(String str, Mediation mediation) {
        super(str);
        this.mediation = mediation;
    }

    @Override
    public final Ad createAd() {
        return new Interstitial(getPlacementId(), this, this.mediation);
    }
}
