// Stand-in for the Vungle SDK entry point: loads answer on the main thread, play runs its callbacks.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.vungle.warren.error.VungleException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Vungle {
    /** When a test sets this, every load answers no-fill (code 1). */
    public static volatile boolean noFill = false;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> ready = new HashSet<>();
    private static volatile boolean initialized;
    private static volatile Context appContext;

    private Vungle() {
    }

    public static void init(String appId, Context context, InitCallback callback) {
        post(() -> {
            if (appId == null || appId.isEmpty()) {
                callback.onError(new VungleException(VungleException.VUNGLE_NOT_INTIALIZED));
                return;
            }
            appContext = context.getApplicationContext();
            initialized = true;
            callback.onSuccess();
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** Empty: every placement id is accepted. */
    public static Collection<String> getValidPlacements() {
        return Collections.emptyList();
    }

    /**
     * Returns a fixed string built from the placement id once init has run, where the Vungle SDK
     * returns an opaque bid token.
     */
    public static String getAvailableBidTokens(Context context, String placementId, int size) {
        return initialized ? "vungle-bid-token-" + placementId : null;
    }

    public static boolean canPlayAd(String placementId, String markup) {
        synchronized (ready) {
            return ready.contains(key(placementId, markup));
        }
    }

    public static boolean canPlayAd(String placementId) {
        return canPlayAd(placementId, null);
    }

    public static void loadAd(String placementId, AdConfig config, LoadAdCallback callback) {
        loadAd(placementId, null, config, callback);
    }

    public static void playAd(String placementId, AdConfig config, PlayAdCallback callback) {
        playAd(placementId, null, config, callback);
    }

    public static void loadAd(String placementId, String markup, AdConfig config, LoadAdCallback callback) {
        post(() -> {
            VungleException error = loadError();
            if (error != null) {
                callback.onError(placementId, error);
                return;
            }
            synchronized (ready) {
                ready.add(key(placementId, markup));
            }
            callback.onAdLoad(placementId);
        });
    }

    /**
     * Nothing is shown: a loaded ad at once fires start, viewed, click, reward and both end
     * callbacks on the main thread, which the Vungle SDK reports only as the user watches and
     * taps.
     */
    public static void playAd(String placementId, String markup, AdConfig config, PlayAdCallback callback) {
        post(() -> {
            boolean playable;
            synchronized (ready) {
                playable = ready.remove(key(placementId, markup));
            }
            if (!playable) {
                callback.onError(placementId, new VungleException(10));
                return;
            }
            callback.onAdStart(placementId);
            callback.onAdViewed(placementId);
            callback.onAdClick(placementId);
            callback.onAdRewarded(placementId);
            callback.onAdEnd(placementId, true, true);
            callback.onAdEnd(placementId);
        });
    }

    /** Null when a load may answer with an ad. */
    static VungleException loadError() {
        if (!initialized) return new VungleException(VungleException.VUNGLE_NOT_INTIALIZED);
        if (noFill) return new VungleException(VungleException.NO_SERVE);
        return null;
    }

    /** The context given to init. */
    static Context context() {
        return appContext;
    }

    static String key(String placementId, String markup) {
        return placementId + "/" + markup;
    }

    /** SDK callbacks arrive on the main thread. */
    static void post(Runnable callback) {
        MAIN.post(callback);
    }
}
