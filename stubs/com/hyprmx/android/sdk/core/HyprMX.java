// Stand-in for the HyprMX SDK entry point: init, its placements, and the test switch for no-fill answers.
package com.hyprmx.android.sdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.hyprmx.android.sdk.consent.ConsentStatus;
import com.hyprmx.android.sdk.placement.Placement;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HyprMX implements HyprMXIf {
    public static final HyprMX INSTANCE = new HyprMX();
    /** When a test sets this, every load answers "not available". */
    public static volatile boolean noFill = false;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Map<String, Placement> placements = new ConcurrentHashMap<>();
    private volatile boolean initialized;

    private HyprMX() {
    }

    /**
     * Succeeds for any non-empty distributorId without contacting a server; context, userId and
     * consent are ignored.
     */
    public void initialize(Context context, String distributorId, String userId, ConsentStatus consentStatus,
            HyprMXInitializationListener listener) {
        post(() -> {
            initialized = distributorId != null && !distributorId.isEmpty();
            if (listener == null) return;
            if (initialized) listener.initializationComplete();
            else listener.initializationFailed();
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    public Placement getPlacement(String placementName) {
        return placements.computeIfAbsent(placementName, Placement::new);
    }

    public static String getVersion() {
        return "6.2.3";
    }

    /** SDK callbacks arrive on the main thread. */
    public static void post(Runnable callback) {
        MAIN.post(callback);
    }
}
