// Stand-in for the DT Exchange (Inneractive) SDK full-screen events listener.
package com.fyber.inneractive.sdk.external;

public interface InneractiveFullscreenAdEventsListener extends InneractiveUnitController.EventsListener {
    void onAdDismissed(InneractiveAdSpot adSpot);
}
