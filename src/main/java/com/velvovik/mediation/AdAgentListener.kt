/*
 * Has one method, which receives the MediationNetwork wrapper as its only argument.
 */
package com.velvovik.mediation

/**
 * Told when a network finished (or failed) its initialization.
 */
interface AdAgentListener {
    fun onMediationInitialized(wrapper: MediationNetwork)
}
