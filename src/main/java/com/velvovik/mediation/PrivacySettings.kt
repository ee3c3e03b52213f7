/*
 * Privacy queries asked per network; a null Boolean means the answer is not known.
 */
package com.velvovik.mediation

/**
 * Privacy answers an adapter passes to its network.
 */
interface PrivacySettings {
    fun isGdprApplicable(): Boolean
    fun gdprConsent(network: String): Boolean?
    fun coppa(network: String): Boolean?
    fun usPrivacy(network: String): String
}
