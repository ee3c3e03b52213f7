// Stand-in for the HyprMX SDK interface and its init listener.
package com.hyprmx.android.sdk.core;

public interface HyprMXIf {
    interface HyprMXInitializationListener {
        void initializationComplete();

        void initializationFailed();
    }
}
