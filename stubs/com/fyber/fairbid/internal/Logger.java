// Stand-in for the FairBid SDK logger: writes to logcat under "FairBid"; debug lines only when debug logging is on.
package com.fyber.fairbid.internal;

import android.util.Log;

public final class Logger {
    private static volatile boolean debugLogging;

    private Logger() {
    }

    public static void setDebugLogging(boolean enabled) {
        debugLogging = enabled;
    }

    public static boolean isDebugLogging() {
        return debugLogging;
    }

    public static void debug(String message) {
        if (debugLogging) Log.d("FairBid", String.valueOf(message));
    }

    /** A message followed by the values it tells of. */
    public static void debug(String message, Object... values) {
        debug(values.length == 0 ? message : message + " " + java.util.Arrays.toString(values));
    }

    public static void debug(String message, Throwable error) {
        if (debugLogging) Log.d("FairBid", String.valueOf(message), error);
    }

    public static void debug(kotlin.jvm.functions.Function0<String> message) {
        if (debugLogging) Log.d("FairBid", String.valueOf(message.invoke()));
    }

    /** A message built only when debug logging is on (the merged classes' audit reports implement it). */
    public interface a_2 {
        String a_7();
    }

    public static void debug(a_2 message) {
        if (debugLogging) Log.d("FairBid", String.valueOf(message.a_7()));
    }

    public static void trace(String message) {
        if (debugLogging) Log.v("FairBid", String.valueOf(message));
    }

    public static void trace(Throwable error) {
        if (debugLogging) Log.v("FairBid", String.valueOf(error), error);
    }

    public static void info(String message) {
        Log.i("FairBid", String.valueOf(message));
    }

    public static void warn(String message) {
        Log.w("FairBid", String.valueOf(message));
    }

    public static void warn(String message, Throwable error) {
        Log.w("FairBid", String.valueOf(message), error);
    }

    public static void error(String message) {
        Log.e("FairBid", String.valueOf(message));
    }

    public static void error(String message, Throwable error) {
        Log.e("FairBid", String.valueOf(message), error);
    }

    public static void a(android.content.Context context) {
    }
}
