// Stand-in for the ironSource SDK: LevelPlay rewarded video events when loads are asked for.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;

public interface LevelPlayRewardedVideoManualListener {
    void onAdReady(AdInfo adInfo);

    void onAdLoadFailed(IronSourceError error);

    void onAdOpened(AdInfo adInfo);

    void onAdShowFailed(IronSourceError error, AdInfo adInfo);

    void onAdClicked(Placement placement, AdInfo adInfo);

    void onAdRewarded(Placement placement, AdInfo adInfo);

    void onAdClosed(AdInfo adInfo);
}
