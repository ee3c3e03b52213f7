// Stand-in for Google Play services' availability check: this machine has no Play services (SERVICE_MISSING) unless the
// "gms.available" system property is "true".
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /**
     * The context is ignored here; the real method inspects the Play services package installed on
     * the device.
     */
    public int isGooglePlayServicesAvailable(Context context) {
        return Boolean.getBoolean("gms.available") ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_MISSING;
    }
}
