// Stand-in for the FairBid SDK start state.
package com.fyber;

public final class a_2 {
    private static volatile boolean started;

    private a_2() {
    }

    /** The plugin version the host's framework reports (Framework.pluginVersion); null for a native app. */
    public static String e() {
        return com.fyber.fairbid.internal.Framework.pluginVersion;
    }

    /** True once FairBid was started. */
    public static boolean f() {
        return started;
    }

    public static void markStarted() {
        started = true;
    }
}
