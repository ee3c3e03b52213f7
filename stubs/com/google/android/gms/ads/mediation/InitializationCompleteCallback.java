// Stand-in for the Google Mobile Ads SDK's mediation-adapter initialization callback.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String error);
}
