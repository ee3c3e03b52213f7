// Stand-in for the build info the FairBid SDK's Gradle plugin injects into the app (this app is built with Maven, no Android Gradle plugin).
package com.fyber.fairbid;

public final class InjectionStatus {
    public static final String agpVersion = "unknown";

    private InjectionStatus() {
    }
}
