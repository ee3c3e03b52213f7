/*
 * Holds mutable ad settings next to the muted flag; -1 for the integers and null for
 * allowInterForRewarded mean not set.
 */
package com.velvovik.internal.impl

import ads.AdSettings

internal class AdLoadState : AdSettings {
    override var isMuted = false
    @JvmField
    val testDeviceIDs = HashSet<String>()
    @JvmField
    var bannerRefreshInterval = -1
    @JvmField
    var interstitialInterval = -1
    @JvmField
    var loadingMode = -1
    @JvmField
    var allowInterForRewarded: Boolean? = null
}
