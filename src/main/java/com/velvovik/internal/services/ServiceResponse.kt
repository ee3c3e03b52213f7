/*
 * Immutable holder of one HTTP status code, its status message and the body text.
 */
package com.velvovik.internal.services

/**
 * Answer of an HTTP call the SDK made.
 */
class ServiceResponse(val code: Int, val message: String?, private val body: String?) {
    fun body(): String? = body
}
