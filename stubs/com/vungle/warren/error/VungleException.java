// Stand-in for the Vungle SDK error with its numeric code.
package com.vungle.warren.error;

public class VungleException extends Exception {
    public static final int NO_SERVE = 1;
    public static final int VUNGLE_NOT_INTIALIZED = 9;
    public static final int PLACEMENT_NOT_FOUND = 13;

    private final int exceptionCode;

    public VungleException(int code) {
        super("Vungle error " + code);
        exceptionCode = code;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
