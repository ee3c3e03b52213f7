/*
 * Represents a mediation network whose adapter was not found. It starts in state 3 with the
 * message "Not found" and reports "Invalid" for its version and verify error. requiredVersion and
 * initMain throw UnknownAdTypeException.
 */
package com.velvovik.internal.impl

import com.velvovik.mediation.MediationNetwork
import com.velvovik.mediation.NetworkInfo
import errors.UnknownAdTypeException

internal class InvalidAdapter(net: String) : MediationNetwork(net) {

    init {
        state = 3
        errorMessage = "Not found"
    }

    override val requiredVersion: String
        get() {
            throw UnknownAdTypeException("Invalid adapter")
        }

    override fun getVersionAndVerify(): String = "Invalid"

    override val verifyError: String
        get() = "Invalid"

    override fun prepareSettings(info: NetworkInfo) {
        // Intentionally left empty
    }

    override fun initMain() {
        throw UnknownAdTypeException("Invalid adapter")
    }
}
