// Stand-in for the offer wall SDK's holder: a() is the SDK (c_2), whose settings (a_2) hold the messages by key.
package com.fyber;

import java.util.EnumMap;
import java.util.Map;

public final class b_2 {
    /** The offer wall SDK's settings: b, the user-facing messages by key. */
    public static final class a_2 {
        public final Map<SdkCore.Settings.MessageKey, String> b = new EnumMap<>(SdkCore.Settings.MessageKey.class);

        a_2() {
            b.put(SdkCore.Settings.MessageKey.ERROR_LOADING_OFFERWALL, "An error happened when loading the offer wall");
            b.put(SdkCore.Settings.MessageKey.ERROR_LOADING_OFFERWALL_NO_INTERNET_CONNECTION,
                    "An error happened when loading the offer wall (no internet connection)");
        }
    }

    private static final c_2 SDK = new c_2();

    private b_2() {
    }

    public static c_2 a() {
        return SDK;
    }
}
