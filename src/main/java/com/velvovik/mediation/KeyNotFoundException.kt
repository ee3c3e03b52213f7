/*
 * Reports a config key with no usable value, or wraps an access failure.
 */
package com.velvovik.mediation

class KeyNotFoundException : Exception {

    constructor(key: String) : super("ID not found with key $key")

    constructor(ex: IllegalAccessException) : super(ex)
}
