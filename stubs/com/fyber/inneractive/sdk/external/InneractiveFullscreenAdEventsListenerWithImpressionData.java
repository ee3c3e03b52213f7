// Stand-in for the DT Exchange (Inneractive) SDK full-screen events listener that also gets impression data.
package com.fyber.inneractive.sdk.external;

public interface InneractiveFullscreenAdEventsListenerWithImpressionData extends InneractiveFullscreenAdEventsListener {
    void onAdImpression(InneractiveAdSpot adSpot, ImpressionData impressionData);
}
