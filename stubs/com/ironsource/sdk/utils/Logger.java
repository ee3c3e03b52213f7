// Stand-in for the IronSource SDK's logger.
package com.ironsource.sdk.utils;

public final class Logger {
    private Logger() {
    }

    public static void i(String tag, String message) {
        android.util.Log.i(tag, message);
    }
}
