// Stand-in for the FairBid SDK fetch failure: why a network fetch gave no ad.
package com.fyber.fairbid.common.lifecycle;

import com.fyber.fairbid.ads.RequestFailure;

public class FetchFailure {
    public static final FetchFailure UNKNOWN = new FetchFailure(RequestFailure.UNKNOWN, "Unknown error");
    public static final FetchFailure NO_FILL = new FetchFailure(RequestFailure.NO_FILL, "No fill");
    public static final FetchFailure TIMEOUT = new FetchFailure(RequestFailure.TIMEOUT, "Request timed out");
    public static final FetchFailure ADAPTER_NOT_STARTED = new FetchFailure(RequestFailure.ADAPTER_NOT_STARTED, "Adapter not started");
    public static final FetchFailure CAPPED = new FetchFailure(RequestFailure.CAPPED, "Capped");

    private final RequestFailure errorType;
    private final String message;

    public FetchFailure(RequestFailure errorType, String message) {
        this.errorType = errorType;
        this.message = message;
    }

    public RequestFailure getErrorType() {
        return errorType;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "FetchFailure{errorType=" + errorType + ", message='" + message + "'}";
    }
}
