// Stand-in for the DT Exchange (Inneractive) SDK banner events listener that also gets impression data.
package com.fyber.inneractive.sdk.external;

public interface InneractiveAdViewEventsListenerWithImpressionData extends InneractiveAdViewEventsListener {
    void onAdImpression(InneractiveAdSpot adSpot, ImpressionData impressionData);
}
