package com.velvovik.internal.services

import ads.AdCallback
import com.velvovik.internal.impl.AdsManagerImpl

/**
 * The return-ad callback of one manager.
 */
internal class CallbackHolder(
    val manager: AdsManagerImpl?,
    val callback: AdCallback
) {
    var isDestroyed = false
}
