// Stand-in for the DT Exchange (Inneractive) SDK spot factory; spots answer their request on the main thread.
package com.fyber.inneractive.sdk.external;

import java.util.ArrayList;
import java.util.List;

public class InneractiveAdSpotManager {
    private static final InneractiveAdSpotManager INSTANCE = new InneractiveAdSpotManager();

    public static InneractiveAdSpotManager get() {
        return INSTANCE;
    }

    public InneractiveAdSpot createSpot() {
        return new Spot();
    }

    static final class Spot implements InneractiveAdSpot {
        private final List<InneractiveUnitController<?>> controllers = new ArrayList<>();
        private RequestListener listener;
        private boolean ready;
        boolean shown;

        @Override
        public void addUnitController(InneractiveUnitController<?> controller) {
            controller.adSpot = this;
            controllers.add(controller);
        }

        @Override
        public void setRequestListener(RequestListener listener) {
            this.listener = listener;
        }

        @Override
        public void requestAd(InneractiveAdRequest request) {
            InneractiveAdManager.post(() -> {
                RequestListener l = listener;
                if (l == null) return;
                InneractiveErrorCode error = InneractiveAdManager.loadError(request.getSpotId());
                if (error != null) {
                    l.onInneractiveFailedAdRequest(this, error);
                } else {
                    ready = true;
                    l.onInneractiveSuccessfulAdRequest(this);
                }
            });
        }

        @Override
        public void loadAd(String markup) {
            // The markup is sent on as the spot id, so any non-empty markup loads, whereas the
            // real SDK reads it as the ad's bid answer.
            requestAd(new InneractiveAdRequest(markup));
        }

        @Override
        public boolean isReady() {
            return ready && !shown;
        }

        @Override
        public InneractiveUnitController<?> getSelectedUnitController() {
            return controllers.isEmpty() ? null : controllers.get(0);
        }

        @Override
        public void destroy() {
            ready = false;
            listener = null;
            for (InneractiveUnitController<?> controller : controllers) controller.eventsListener = null;
            controllers.clear();
        }
    }
}
