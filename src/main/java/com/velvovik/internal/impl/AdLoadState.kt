package com.velvovik.internal.impl

import ads.AdLoadable

internal class AdLoadState : AdLoadable {
    @JvmField
    val failedNetworks = HashSet<Any>()
    @JvmField
    var minWidth = -1
    @JvmField
    var minHeight = -1
    @JvmField
    var retryCount = -1
    @JvmField
    var shown: Boolean? = null
}
