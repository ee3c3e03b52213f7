// Stand-in for the Unity Ads SDK entry point: load and show answer through the given listeners on the main thread.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
    public enum UnityAdsLoadError {
        INITIALIZE_FAILED,
        INTERNAL_ERROR,
        INVALID_ARGUMENT,
        NO_FILL,
        TIMEOUT
    }

    public enum UnityAdsShowError {
        NOT_INITIALIZED,
        NOT_READY,
        VIDEO_PLAYER_ERROR,
        INVALID_ARGUMENT,
        NO_CONNECTION,
        ALREADY_SHOWING,
        INTERNAL_ERROR,
        TIMEOUT
    }

    public enum UnityAdsShowCompletionState {
        SKIPPED,
        COMPLETED
    }

    public enum UnityAdsInitializationError {
        INTERNAL_ERROR,
        INVALID_ARGUMENT,
        AD_BLOCKER_DETECTED
    }

    /** When a test sets this, every load answers no-fill. */
    public static volatile boolean noFill = false;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> loaded = new HashSet<>();
    private static volatile boolean initialized;

    private UnityAds() {
    }

    /**
     * Here any non-empty game id succeeds at once and testMode is ignored, while Unity Ads uses
     * testMode to serve test ads.
     */
    public static void initialize(Context context, String gameId, boolean testMode,
            IUnityAdsInitializationListener listener) {
        post(() -> {
            if (gameId == null || gameId.isEmpty()) {
                if (listener != null) {
                    listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "Game id is empty");
                }
                return;
            }
            initialized = true;
            if (listener != null) listener.onInitializationComplete();
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getVersion() {
        return "4.9.2";
    }

    public static void load(String placementId, UnityAdsLoadOptions options, IUnityAdsLoadListener listener) {
        post(() -> {
            if (!initialized) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, "Not initialized");
            } else if (noFill) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill for " + placementId);
            } else {
                synchronized (loaded) {
                    loaded.add(placementId + "/" + options.getObjectId());
                }
                listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    /**
     * Here show ignores the activity and at once reports start, click and a COMPLETED finish,
     * while Unity Ads reports a click only on a tap and may report SKIPPED.
     */
    public static void show(Activity activity, String placementId, UnityAdsShowOptions options,
            IUnityAdsShowListener listener) {
        post(() -> {
            boolean ready;
            synchronized (loaded) {
                ready = loaded.remove(placementId + "/" + options.getObjectId());
            }
            if (!ready) {
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement not ready");
                return;
            }
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowClick(placementId);
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        show(activity, placementId, new UnityAdsShowOptions(), listener);
    }

    /** SDK callbacks arrive on the main thread. */
    public static void post(Runnable callback) {
        MAIN.post(callback);
    }
}
