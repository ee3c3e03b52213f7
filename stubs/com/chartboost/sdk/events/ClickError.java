// Stand-in for the Chartboost SDK: why a click failed.
package com.chartboost.sdk.events;

public class ClickError {
    public enum Code {
        INTERNAL, URI_INVALID, URI_UNRECOGNIZED
    }

    private final Code code;

    public ClickError(Code code) {
        this.code = code;
    }

    public Code getCode() {
        return code;
    }

    /**
     * Always null in this stub, unlike the real ClickError, which can carry the exception behind
     * the failure.
     */
    public Exception getException() {
        return null;
    }
}
