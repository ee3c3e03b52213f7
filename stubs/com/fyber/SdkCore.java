// Stand-in for the offer wall SDK's core object: its settings' message keys (the texts live in b_2's settings) and its location source.
package com.fyber;

public final class SdkCore {
    private static final SdkCore INSTANCE = new SdkCore();
    /** Where the user data's location comes from; none until one is set. */
    public ads.mediation.LocationSource locationSource;

    public static final class Settings {
        /** The user-facing messages of the offer wall. */
        public enum MessageKey {
            ERROR_LOADING_OFFERWALL,
            ERROR_LOADING_OFFERWALL_NO_INTERNET_CONNECTION
        }

        private Settings() {
        }
    }

    private SdkCore() {
    }

    public static SdkCore getInstance() {
        return INSTANCE;
    }
}
