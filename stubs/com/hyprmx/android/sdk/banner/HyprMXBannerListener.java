// Stand-in for the HyprMX SDK banner listener.
package com.hyprmx.android.sdk.banner;

import com.hyprmx.android.sdk.utility.HyprMXErrors;

public interface HyprMXBannerListener {
    void onAdLoaded(HyprMXBannerView view);

    void onAdFailedToLoad(HyprMXBannerView view, HyprMXErrors error);

    void onAdClicked(HyprMXBannerView view);

    void onAdOpened(HyprMXBannerView view);

    void onAdClosed(HyprMXBannerView view);

    void onAdLeftApplication(HyprMXBannerView view);
}
