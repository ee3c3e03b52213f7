// Stand-in for the DT Exchange (Inneractive) SDK ad spot: one request and the unit controllers that show its ad.
package com.fyber.inneractive.sdk.external;

public interface InneractiveAdSpot {
    interface RequestListener {
        void onInneractiveSuccessfulAdRequest(InneractiveAdSpot adSpot);

        void onInneractiveFailedAdRequest(InneractiveAdSpot adSpot, InneractiveErrorCode errorCode);
    }

    void addUnitController(InneractiveUnitController<?> controller);

    void setRequestListener(RequestListener listener);

    void requestAd(InneractiveAdRequest request);

    void loadAd(String markup);

    boolean isReady();

    InneractiveUnitController<?> getSelectedUnitController();

    void destroy();
}
