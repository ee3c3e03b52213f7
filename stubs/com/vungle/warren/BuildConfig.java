// Stand-in for the Vungle SDK build constants.
package com.vungle.warren;

public final class BuildConfig {
    public static final String VERSION_NAME = "6.12.1";

    private BuildConfig() {
    }
}
