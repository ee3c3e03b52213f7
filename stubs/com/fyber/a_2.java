// Stand-in for the FairBid SDK start state (issue #4 replaces this host part with the SDK's own).
package com.fyber;

public final class a_2 {
    private static volatile boolean started;

    private a_2() {
    }

    /** True once FairBid was started. */
    /** The plugin version the host's framework reports (Framework.pluginVersion); null for a native app. */
    public static String e() {
        return com.fyber.fairbid.internal.Framework.pluginVersion;
    }

    public static boolean f() {
        return started;
    }

    public static void markStarted() {
        started = true;
    }
}
