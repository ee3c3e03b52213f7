package ads.mediation;

import java.util.Arrays;
import java.util.List;

/**
 * Life cycle states of an ad. Each state lists the states it may move to.
 */
public enum AdState {
    /**
     * Fetching the ad failed.
     */
    failed,

    /**
     * The ad has been shown.
     */
    shown,

    /**
     * The ad is ready but may not be reused.
     */
    dirty (shown),

    /**
     * The ad was fetched and is ready for presentation.
     */
    ready (dirty, shown),

    /**
     * The ad is being fetched.
     */
    fetching (failed, ready),

    /**
     * Initial state.
     */
    init (fetching);

    /**
     * The states that may follow the current one.
     */
    public final List<AdState> allowedNext;

    /**
     * Creates an ad state.
     *
     * @param allowedNext the states that may follow this state
     */
    AdState(AdState... allowedNext) {
        // States with no successors, failed and shown, get an empty list.
        this.allowedNext = Arrays.asList(allowedNext);
    }
}
