// Stand-in for AppLovin MAX's Google adapter: its log.
package com.applovin.mediation.adapters

open class GoogleMediationAdapter {
    open fun log(message: String) {
        android.util.Log.d("GoogleMediationAdapter", message)
    }
}
