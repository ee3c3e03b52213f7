// Stand-in for the HyprMX SDK listener of a placement's load and show.
package com.hyprmx.android.sdk.placement;

import com.hyprmx.android.sdk.utility.HyprMXErrors;

public interface PlacementListener {
    void onAdStarted(Placement placement);

    void onAdClosed(Placement placement, boolean finished);

    void onAdDisplayError(Placement placement, HyprMXErrors hyprMXError);

    void onAdAvailable(Placement placement);

    void onAdNotAvailable(Placement placement);

    void onAdExpired(Placement placement);
}
