// Stand-in for the FairBid SDK record of the app framework (native, Unity, ...) and its versions.
package com.fyber.fairbid.internal;

public final class Framework {
    public static volatile String framework = "native";
    public static volatile String frameworkVersion;
    public static volatile String pluginVersion;

    private Framework() {
    }
}
