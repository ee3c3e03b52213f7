/*
 * Lets an ad agent read its host's context, ad type and optional size, and report that a load
 * started, a load failed, or the agent should be removed.
 */
package com.velvovik.internal.mediation

import android.content.Context
import ads.AdSize
import ads.AdType
import com.velvovik.mediation.AdAgent

internal interface MediationHost {
    val context: Context?
    val type: AdType
    val size: AdSize?
    fun startLoad(message: String, unit: AdAgent)
    fun removeUnit(unit: AdAgent)
    fun onLoadError(message: String, unit: AdAgent)
}
