// Stand-in for the Pangle SDK interstitial load listener.
package com.bytedance.sdk.openadsdk.api.interstitial;

import com.bytedance.sdk.openadsdk.api.PAGLoadListener;

public interface PAGInterstitialAdLoadListener extends PAGLoadListener<PAGInterstitialAd> {
}
