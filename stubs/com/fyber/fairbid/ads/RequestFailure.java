// Stand-in for the FairBid SDK request failures.
package com.fyber.fairbid.ads;

public enum RequestFailure {
    NO_FILL,
    TIMEOUT,
    NETWORK_ERROR,
    BAD_CREDENTIALS,
    CONFIGURATION_ERROR,
    CAPPED,
    REMOTE_ERROR,
    INTERNAL,
    SKIPPED,
    ADAPTER_NOT_STARTED,
    NOT_YET_REQUESTED,
    CANCELED,
    UNAVAILABLE,
    UNSUPPORTED_AD_TYPE,
    UNKNOWN
}
