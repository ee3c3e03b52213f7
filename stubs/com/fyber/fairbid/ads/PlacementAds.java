// Stand-in for the FairBid SDK placement state shared by its ad types: requested ads answer on the main thread.
package com.fyber.fairbid.ads;

import com.fyber.fairbid.FairBid;
import java.util.HashSet;
import java.util.Set;

final class PlacementAds {
    private final Set<String> available = new HashSet<>();
    private final Set<String> manual = new HashSet<>();

    synchronized void disableAutoRequesting(String placementId) {
        manual.add(placementId);
    }

    /** Answers true (filled) or false (unavailable) on the main thread. */
    void request(String placementId, java.util.function.Consumer<Boolean> answer) {
        FairBid.post(() -> {
            boolean filled = FairBid.hasStarted() && !FairBid.noFill;
            synchronized (this) {
                if (filled) available.add(placementId);
                else available.remove(placementId);
            }
            answer.accept(filled);
        });
    }

    synchronized boolean isAvailable(String placementId) {
        return available.contains(placementId);
    }

    synchronized boolean take(String placementId) {
        return available.remove(placementId);
    }

    ImpressionData impressionData(String placementId) {
        return isAvailable(placementId) ? ImpressionData.of(placementId) : ImpressionData.none(placementId);
    }
}
