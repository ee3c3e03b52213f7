// Stand-in for the AppLovin SDK error codes.
package com.applovin.sdk;

public final class AppLovinErrorCodes {
    /**
     * This stub defines only four of AppLovin's error codes.
     */
    public static final int NO_FILL = 204;
    public static final int FETCH_AD_TIMEOUT = -102;
    public static final int NO_NETWORK = -103;
    public static final int UNSPECIFIED_ERROR = -1;

    private AppLovinErrorCodes() {
    }
}
