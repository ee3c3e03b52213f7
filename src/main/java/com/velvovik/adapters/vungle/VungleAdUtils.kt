/*
 * Holds state shared by the Vungle adapters. activeBanners maps a placement id to a weak reference
 * to the banner adapter that currently owns that placement. reportLoadError turns VungleException
 * codes into mediation failure calls for any MediationAgent.
 */
package com.velvovik.adapters.vungle

import com.velvovik.mediation.MediationAgent
import com.vungle.warren.error.VungleException
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * A null value and a reference whose target was collected both read as "no active banner" through
 * ?.get().
 */
internal val activeBanners = HashMap<String, WeakReference<VungleBannerAdapter>?>()

fun MediationAgent.reportLoadError(exception: VungleException?) {
    // A null exception is reported the same way as an unlisted code: "Unknown error" with code 0.
    if (exception == null) {
        onAdFailedToLoad("Unknown error", 0)
        return
    }
    when (exception.exceptionCode) {
        1 -> {
            onAdFailedToLoad(3)
        }
        3, 5, 12, 13, 17, 18, 19, 28, 29, 30, 34, 35, 36 -> {
            onAdFailedToLoad(exception.localizedMessage, 6)
        }
        4, 37 -> {
            // Expiry codes use the three-argument overload with 1001 and 0.
            onAdFailedToLoad("Ad Expired", 1001, 0)
        }
        6, 7, 9, 16 -> {
            onAdFailedToLoad("Not initialized", 0)
        }
        // VungleBannerAdapter raises code 8 itself when an earlier banner on the same placement
        // has not finished its impression. This path passes 5000 as the third argument.
        8 ->
            onAdFailedToLoad("Instance already presenting or loading", 0, 5000)
        10, 25 -> {
            onAdFailedToLoad("Operation canceled", 0)
        }
        11, 20, 23, 24, 33, 38 -> {
            onAdFailedToLoad(2)
        }
        14, 21, 22, 26 -> {
            onAdFailedToLoad("Server error", 2)
        }
        15 -> {
            onAdFailedToLoad("Already playing", 0)
        }
        27, 31, 32 -> {
            onAdFailedToLoad("WebView Error", 0)
        }
        else -> {
            onAdFailedToLoad("Unknown error", 0)
        }
    }
}
