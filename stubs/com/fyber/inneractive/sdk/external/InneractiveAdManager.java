// Stand-in for the DT Exchange (Inneractive) SDK entry point; holds the test switch for no-fill answers.
package com.fyber.inneractive.sdk.external;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InneractiveAdManager {
    /** When a test sets this, every request answers NO_FILL. */
    public static volatile boolean noFill = false;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile boolean initialized;
    private static volatile String appId;
    private static volatile boolean muteVideo;
    private static volatile int logLevel;
    private static volatile boolean childAudience;
    private static volatile String mediationName;
    private static volatile String mediationVersion;
    private static volatile InneractiveUserConfig userParams;
    private static volatile String userId;
    private static volatile Boolean gdprConsent;
    private static volatile String gdprConsentString;
    private static volatile String usPrivacyString;

    private InneractiveAdManager() {
    }

    public static void initialize(Context context, String appId, OnFyberMarketplaceInitializedListener listener) {
        post(() -> {
            if (appId == null || appId.isEmpty()) {
                listener.onFyberMarketplaceInitialized(OnFyberMarketplaceInitializedListener.FyberInitStatus.INVALID_APP_ID);
                return;
            }
            InneractiveAdManager.appId = appId;
            initialized = true;
            listener.onFyberMarketplaceInitialized(OnFyberMarketplaceInitializedListener.FyberInitStatus.SUCCESSFULLY);
        });
    }

    public static boolean wasInitialized() {
        return initialized;
    }

    /**
     * A fixed string in this stub, whereas the real SDK reports the version of its own build.
     */
    public static String getVersion() {
        return "8.2.5";
    }

    public static void setMuteVideo(boolean mute) {
        muteVideo = mute;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void currentAudienceIsAChild() {
        childAudience = true;
    }

    public static void setMediationName(String name) {
        mediationName = name;
    }

    public static void setMediationVersion(String version) {
        mediationVersion = version;
    }

    public static void setUserParams(InneractiveUserConfig config) {
        userParams = config;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void setGdprConsent(boolean consent) {
        gdprConsent = consent;
    }

    public static void setGdprConsentString(String consent) {
        gdprConsentString = consent;
    }

    public static void setUSPrivacyString(String privacy) {
        usPrivacyString = privacy;
    }

    /** Null when a request may answer with an ad. */
    static InneractiveErrorCode loadError(String spotId) {
        if (!initialized) return InneractiveErrorCode.SDK_NOT_INITIALIZED;
        if (spotId == null || spotId.isEmpty()) return InneractiveErrorCode.INVALID_INPUT;
        if (noFill) return InneractiveErrorCode.NO_FILL;
        return null;
    }

    /** SDK callbacks arrive on the main thread. */
    static void post(Runnable callback) {
        MAIN.post(callback);
    }
}
