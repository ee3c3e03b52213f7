// Stand-in for the Ogury SDK: why a load or show failed.
package com.ogury.core;

public class OguryError extends Exception {
    public static final int NO_AD_LOADED = 2008;
    public static final int SDK_NOT_STARTED = 2004;
    public static final int AD_NOT_AVAILABLE = 2003;

    private final int errorCode;

    public OguryError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
