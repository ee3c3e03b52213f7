// Stand-in for the FairBid SDK placement state shared by its ad types: a request runs through the SDK's mediation manager and answers on the main thread.
package com.fyber.fairbid.ads;

import ads.mediation.PlacementRequestResult;
import com.fyber.fairbid.FairBid;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.internal.e_2;
import com.fyber.fairbid.mediation.request.MediationRequest;
import java.util.HashSet;
import java.util.Set;

final class PlacementAds {
    private final Constants.AdType adType;
    private final Set<String> available = new HashSet<>();
    private final Set<String> manual = new HashSet<>();

    PlacementAds(Constants.AdType adType) {
        this.adType = adType;
    }

    synchronized void disableAutoRequesting(String placementId) {
        manual.add(placementId);
        e_2.a.autoRequestController().getRequestEnabledOverrides().put(Integer.parseInt(placementId), false);
    }

    /** Requests the placement through the mediation manager; answers true (filled) or false (unavailable, or the request failed) on the main thread. */
    void request(String placementId, java.util.function.Consumer<Boolean> answer) {
        MediationRequest request = new MediationRequest(adType, Integer.parseInt(placementId));
        e_2.a.mediationManager().load(request, null).addListener((result, error) -> {
            boolean filled = error == null && result != null && result.getHasFill();
            synchronized (this) {
                if (filled) available.add(placementId);
                else available.remove(placementId);
            }
            FairBid.post(() -> answer.accept(filled));
        }, Runnable::run);
    }

    /** Whether the placement's latest request result (kept by the placements handler) has a fill. */
    boolean isAvailable(String placementId) {
        Object result = e_2.a.placementsHandler().getAuditResultUntyped(adType, Integer.parseInt(placementId));
        return result instanceof PlacementRequestResult && ((PlacementRequestResult) result).getHasFill();
    }

    synchronized boolean take(String placementId) {
        return available.remove(placementId);
    }

    ImpressionData impressionData(String placementId) {
        return isAvailable(placementId) ? ImpressionData.of(placementId) : ImpressionData.none(placementId);
    }
}
