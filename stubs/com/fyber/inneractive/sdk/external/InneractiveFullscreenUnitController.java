// Stand-in for the DT Exchange (Inneractive) SDK full-screen controller: show plays impression, click, reward, dismiss.
package com.fyber.inneractive.sdk.external;

import android.app.Activity;

public class InneractiveFullscreenUnitController extends InneractiveUnitController<InneractiveFullscreenAdEventsListener> {
    private InneractiveFullscreenVideoContentController contentController;
    private InneractiveFullScreenAdRewardedListener rewardedListener;

    public void addContentController(InneractiveFullscreenVideoContentController controller) {
        contentController = controller;
    }

    public void setRewardedListener(InneractiveFullScreenAdRewardedListener listener) {
        rewardedListener = listener;
    }

    /**
     * The activity argument is ignored and the whole sequence runs at once, whereas the real SDK
     * uses the activity to open its full-screen ad.
     */
    public void show(Activity activity) {
        InneractiveAdManager.post(() -> {
            InneractiveFullscreenAdEventsListener l = eventsListener;
            InneractiveAdSpot spot = adSpot;
            if (l == null || spot == null) return;
            if (!spot.isReady()) {
                l.onAdEnteredErrorState(spot, new AdDisplayError("Ad is not ready"));
                return;
            }
            l.onAdImpression(spot);
            if (l instanceof InneractiveFullscreenAdEventsListenerWithImpressionData) {
                ((InneractiveFullscreenAdEventsListenerWithImpressionData) l).onAdImpression(spot, impressionData());
            }
            l.onAdClicked(spot);
            if (rewardedListener != null) rewardedListener.onAdRewarded(spot);
            ((InneractiveAdSpotManager.Spot) spot).shown = true;
            l.onAdDismissed(spot);
        });
    }
}
