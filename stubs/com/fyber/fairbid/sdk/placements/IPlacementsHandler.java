// Stand-in for the FairBid SDK placements handler interface: the change event its listeners receive.
package com.fyber.fairbid.sdk.placements;

import java.util.Map;

public interface IPlacementsHandler {
    /** The placements by id after a change; allVariants when every variant of every placement is included. */
    final class PlacementChangeEvent {
        public final Map<Integer, Placement> placements;
        public final boolean allVariants;

        public PlacementChangeEvent(Map<Integer, Placement> placements, boolean allVariants) {
            this.placements = placements;
            this.allVariants = allVariants;
        }
    }
}
