// Stand-in for the DT Exchange (Inneractive) SDK base of unit controllers (banner view or full screen).
package com.fyber.inneractive.sdk.external;

public abstract class InneractiveUnitController<T extends InneractiveUnitController.EventsListener> {
    public interface EventsListener {
        void onAdImpression(InneractiveAdSpot adSpot);

        void onAdClicked(InneractiveAdSpot adSpot);

        void onAdWillCloseInternalBrowser(InneractiveAdSpot adSpot);

        void onAdWillOpenExternalApp(InneractiveAdSpot adSpot);

        void onAdEnteredErrorState(InneractiveAdSpot adSpot, AdDisplayError error);
    }

    public static class AdDisplayError extends Exception {
        public AdDisplayError(String message) {
            super(message);
        }
    }

    protected T eventsListener;
    InneractiveAdSpot adSpot;

    public void setEventsListener(T listener) {
        eventsListener = listener;
    }

    public T getEventsListener() {
        return eventsListener;
    }

    public InneractiveAdSpot getAdSpot() {
        return adSpot;
    }

    /**
     * Fixed pricing of 0.001 USD here, while the real SDK takes the price from the auction answer.
     */
    ImpressionData impressionData() {
        return new ImpressionData(new ImpressionData.Pricing(0.001, "USD"), "creative-" + System.identityHashCode(adSpot));
    }
}
