// Stand-in for the IronSource SDK's log categories: verbose messages go to the platform log.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public enum IronLog {
    API, CALLBACK, ADAPTER_API, ADAPTER_CALLBACK, NETWORK, INTERNAL, NATIVE, EVENT;

    public void verbose(String message) {
        Log.v("IronSource", name() + ": " + message);
    }
}
