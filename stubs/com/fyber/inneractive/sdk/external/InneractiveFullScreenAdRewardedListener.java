// Stand-in for the DT Exchange (Inneractive) SDK reward listener.
package com.fyber.inneractive.sdk.external;

public interface InneractiveFullScreenAdRewardedListener {
    void onAdRewarded(InneractiveAdSpot adSpot);
}
