// Stand-in for Google Play services' advertising id client: this machine has no Play services; the id comes from the
// "gms.advertising.id" system property when set (limited tracking from "gms.advertising.limited"), else it is unavailable.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import java.io.IOException;

public class AdvertisingIdClient {
    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        // There is no main-thread check here, while Play services throw IllegalStateException when
        // this is called on the main thread.
        String id = System.getProperty("gms.advertising.id");
        if (id == null) throw new IOException("Google Play services are not available");
        return new Info(id, Boolean.getBoolean("gms.advertising.limited"));
    }
}
