// Stand-in for the Chartboost SDK: events of an interstitial.
package com.chartboost.sdk.callbacks;

public interface InterstitialCallback extends DismissibleAdCallback {
}
