/*
 * Pairs a manager, which may be null, with its return-ad callback and holds a mutable destroyed
 * flag and resume time; it has no logic of its own.
 */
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

    /**
     * No return ad before this time: set 10,000 ms after the app's activity pauses (TaskRunner kind 4).
     */
    var resumeAfter = 0L
}
