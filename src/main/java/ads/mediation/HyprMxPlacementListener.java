package ads.mediation;

import com.hyprmx.android.sdk.placement.PlacementListener;

/**
 * Shared singleton listener for HyprMX placements.
 */
public final class HyprMxPlacementListener
        implements PlacementListener {
    public static final HyprMxPlacementListener instance = new HyprMxPlacementListener();

    static {
        // reading the field forces HyprMxState to be initialised
        HyprMxState state = HyprMxState.instance;
    }
}
