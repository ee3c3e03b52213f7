// Stand-in for the DT Exchange (Inneractive) SDK banner events listener.
package com.fyber.inneractive.sdk.external;

public interface InneractiveAdViewEventsListener extends InneractiveUnitController.EventsListener {
    void onAdExpanded(InneractiveAdSpot adSpot);

    void onAdResized(InneractiveAdSpot adSpot);

    void onAdCollapsed(InneractiveAdSpot adSpot);
}
