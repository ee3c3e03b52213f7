// Stand-in for the FairBid SDK display result: success (optionally with the banner shown) or an error.
package com.fyber.fairbid.common.lifecycle;

import com.fyber.fairbid.ads.RequestFailure;
import com.fyber.fairbid.common.banner.BannerWrapper;

public class DisplayResult {
    public enum ErrorType {
        INTERNAL_ERROR, NOT_READY, TIMEOUT, REQUEST_ERROR, AD_EXPIRED, APP_NOT_FOREGROUND, AD_REUSED
    }

    public static class Error {
        private final ErrorType errorType;
        private final String message;
        private final RequestFailure requestFailure;

        public Error(ErrorType errorType, String message, RequestFailure requestFailure) {
            this.errorType = errorType;
            this.message = message;
            this.requestFailure = requestFailure;
        }

        public ErrorType getErrorType() {
            return errorType;
        }

        public String getMessage() {
            return message;
        }

        public RequestFailure getRequestFailure() {
            return requestFailure;
        }
    }

    public static final DisplayResult SUCCESS = new DisplayResult((BannerWrapper) null);
    public static final DisplayResult NOT_READY = new DisplayResult(
            new Error(ErrorType.NOT_READY, "Ad not ready", RequestFailure.UNAVAILABLE));

    private final int displayTimeout;
    private final BannerWrapper bannerWrapper;
    private final Error error;
    private final FetchFailure fetchFailure;
    private boolean bannerDestroyed;

    /** The show timed out after {@code displayTimeout} seconds. */
    public DisplayResult(int displayTimeout) {
        this.displayTimeout = displayTimeout;
        this.bannerWrapper = null;
        this.error = new Error(ErrorType.TIMEOUT, "The ad was not displayed within " + displayTimeout + " seconds", RequestFailure.TIMEOUT);
        this.fetchFailure = null;
    }

    public int getDisplayTimeout() {
        return displayTimeout;
    }

    public DisplayResult(BannerWrapper bannerWrapper) {
        this.displayTimeout = 0;
        this.bannerWrapper = bannerWrapper;
        this.error = null;
        this.fetchFailure = null;
    }

    public DisplayResult(Error error) {
        this(error, null);
    }

    public DisplayResult(Error error, FetchFailure fetchFailure) {
        this.displayTimeout = 0;
        this.bannerWrapper = null;
        this.error = error;
        this.fetchFailure = fetchFailure;
    }

    public boolean isSuccess() {
        return error == null;
    }

    public Error getError() {
        return error;
    }

    public String getErrorMessage() {
        return error == null ? null : error.getMessage();
    }

    /** The failure as its callers read it: the error's request failure, else the fetch failure's type. */
    public RequestFailure getFetchFailure() {
        if (error != null && error.getRequestFailure() != null) return error.getRequestFailure();
        return fetchFailure == null ? null : fetchFailure.getErrorType();
    }

    public BannerWrapper getBannerWrapper() {
        return bannerWrapper;
    }

    public boolean wasBannerDestroyed() {
        return bannerDestroyed;
    }

    public void setBannerDestroyed() {
        bannerDestroyed = true;
    }
}
