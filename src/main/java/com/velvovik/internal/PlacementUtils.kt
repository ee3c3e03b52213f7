/*
 * Builds small keys for a manager's stored state: a flag for the banner size and the name of the
 * settings cache.
 */
package com.velvovik.internal

import ads.AdSize
import com.velvovik.internal.impl.AdsManagerImpl

internal object PlacementUtils {
    /**
     * Banner size flag stored in prefs: 1 banner, 2 leaderboard, 4 medium rectangle.
     */
    fun flagFor(size: AdSize): Int = when (size.normalized()) {
        AdSize.LARGE -> 2
        AdSize.RECT -> 4
        else -> 1
    }

    /**
     * Prefs and raw-resource name of a manager's cached settings.
     */
    fun cacheKey(manager: AdsManagerImpl): String =
        "cas_settings" + (manager.getManagerId().hashCode().toLong() and 0xffffffffL)
}
