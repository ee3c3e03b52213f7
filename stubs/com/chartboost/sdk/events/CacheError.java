// Stand-in for the Chartboost SDK: why a cache failed.
package com.chartboost.sdk.events;

public class CacheError {
    public enum Code {
        INTERNAL, INTERNET_UNAVAILABLE, NETWORK_FAILURE, NO_AD_FOUND, SESSION_NOT_STARTED,
        ASSET_DOWNLOAD_FAILURE, BANNER_DISABLED, BANNER_VIEW_IS_DETACHED
    }

    private final Code code;
    private final Exception exception;

    public CacheError(Code code, Exception exception) {
        this.code = code;
        this.exception = exception;
    }

    public Code getCode() {
        return code;
    }

    public Exception getException() {
        return exception;
    }
}
