// Stand-in for the HyprMX SDK placement: loadAd answers its listener (available or not); showAd plays started, closed.
package com.hyprmx.android.sdk.placement;

import com.hyprmx.android.sdk.core.HyprMX;

public class Placement {
    private final String name;
    private PlacementListener placementListener;
    private boolean available;

    public Placement(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlacementListener getPlacementListener() {
        return placementListener;
    }

    public void setPlacementListener(PlacementListener listener) {
        placementListener = listener;
    }

    public boolean isAdAvailable() {
        return available;
    }

    /**
     * Availability comes only from the noFill switch and init state, with no server request; a
     * missing listener still updates it.
     */
    public void loadAd() {
        HyprMX.post(() -> {
            PlacementListener l = placementListener;
            available = !HyprMX.noFill && HyprMX.INSTANCE.isInitialized();
            if (l == null) return;
            if (available) l.onAdAvailable(this);
            else l.onAdNotAvailable(this);
        });
    }

    public void showAd() {
        final boolean ready = available;
        available = false;
        HyprMX.post(() -> {
            PlacementListener l = placementListener;
            if (l == null) return;
            if (!ready) {
                l.onAdDisplayError(this, com.hyprmx.android.sdk.utility.HyprMXErrors.DISPLAY_ERROR);
                return;
            }
            l.onAdStarted(this);
            l.onAdClosed(this, true);
        });
    }
}
