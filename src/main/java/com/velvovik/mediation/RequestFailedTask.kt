/*
 * Runs a deferred onRequestFailed for an agent, using AdErrors.describe(errorCode) as the message
 * when none was given.
 */
package com.velvovik.mediation

import com.velvovik.internal.ErrorMessages as AdErrors

internal class RequestFailedTask(
    private val agent: MediationAgent,
    private val message: String?,
    private val errorCode: Int,
    private val timeoutMillis: Int,
): Runnable {

    override fun run() = agent.onRequestFailed(
        message ?: AdErrors.describe(errorCode),
        errorCode,
        timeoutMillis
    )

}
