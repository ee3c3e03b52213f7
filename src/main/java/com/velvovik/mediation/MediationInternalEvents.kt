/*
 * Namespace for one nested handler interface with a single no-argument method.
 */
package com.velvovik.mediation

/**
 * Internal events of a waterfall, for the SDK's own tools.
 */
object MediationInternalEvents {
    interface Handler {
        fun handle()
    }
}
