// Stand-in for the Ogury SDK: the listener of a full screen ad's load and show.
package com.ogury.ed;

import com.ogury.core.OguryError;

public interface OguryAdListener {
    void onAdLoaded();

    void onAdDisplayed();

    void onAdClicked();

    void onAdClosed();

    void onAdError(OguryError error);
}
