// Stand-in for the FairBid SDK placements handler: the placements by id and the latest request result (fill) of each
// placement and ad type; results are the project's PlacementRequestResult objects, held untyped.
package com.fyber.fairbid.sdk.placements;

import com.fyber.fairbid.internal.Constants;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

public class PlacementsHandler {
    private final Map<Integer, Placement> placements = new ConcurrentHashMap<>();
    private final Map<String, Object> results = new ConcurrentHashMap<>();
    /** Tells whether a stored result is no longer valid (expired or shown); set by the host. */
    public volatile Predicate<Object> invalidFill = result -> false;

    /** Each new set of placements (all variants), as the test suite follows them. */
    public final com.fyber.fairbid.common.lifecycle.EventStream<IPlacementsHandler.PlacementChangeEvent> placementsChangeStream =
            com.fyber.fairbid.common.lifecycle.EventStream.create();

    /** A new config's placements; the fills of the previous config are dropped. */
    public void removePlacementsListener(com.fyber.fairbid.common.lifecycle.EventStream.EventListener<IPlacementsHandler.PlacementChangeEvent> listener) {
        placementsChangeStream.removeListener(listener);
    }

    public void setPlacements(List<Placement> list) {
        placements.clear();
        results.clear();
        for (Placement p : list) placements.put(p.getId(), p);
        placementsChangeStream.sendEvent(new IPlacementsHandler.PlacementChangeEvent(new java.util.HashMap<>(placements), true));
    }

    public Placement getPlacement(int placementId) {
        Placement p = placements.get(placementId);
        return p != null ? p : Placement.DUMMY_PLACEMENT;
    }

    public List<Placement> getPlacements() {
        return new ArrayList<>(placements.values());
    }

    public void storeAuditResult(Constants.AdType adType, int placementId, Object result) {
        results.put(key(adType, placementId), result);
    }

    /** The stored result of the placement, or null (callers read it with their own type). */
    public Object getAuditResultUntyped(Constants.AdType adType, int placementId) {
        return results.get(key(adType, placementId));
    }

    public void removeCachedPlacement(int placementId, Constants.AdType adType) {
        results.remove(key(adType, placementId));
    }

    /** Removes and returns the stored results of {@code adType} that are no longer valid. */
    public Set<Object> removeInvalidatedFills(Constants.AdType adType) {
        Set<Object> removed = new LinkedHashSet<>();
        String prefix = adType + "/";
        for (Iterator<Map.Entry<String, Object>> it = results.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Object> e = it.next();
            if (e.getKey().startsWith(prefix) && invalidFill.test(e.getValue())) {
                removed.add(e.getValue());
                it.remove();
            }
        }
        return removed;
    }

    private static String key(Constants.AdType adType, int placementId) {
        return adType + "/" + placementId;
    }
}
