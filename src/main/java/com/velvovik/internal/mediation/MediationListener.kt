/*
 * Callback pair through which a mediation agent reports that its load succeeded or failed.
 */
package com.velvovik.internal.mediation

import com.velvovik.mediation.MediationAgent

internal interface MediationListener {
    fun onUnitLoaded(agent: MediationAgent)
    fun onUnitFailed(agent: MediationAgent)
}
