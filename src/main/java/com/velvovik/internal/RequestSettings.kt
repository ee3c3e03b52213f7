/*
 * Supplies the settings endpoint and the timeout that InitRequest uses for both connecting and
 * reading.
 */
package com.velvovik.internal

import com.velvovik.internal.services.ServiceLocator

/**
 * Where and how long the SDK talks to its ad service.
 */
internal object RequestSettings {
    const val DEFAULT_SETTINGS_URL = "http://127.0.0.1:18777/v1/settings"

    /**
     * The settings service address: the "cas.settings.url" system property, else the app's
     * meta-data of that name, else the ad service on this machine.
     */
    fun settingsUrl(): String {
        // Each later source is checked only when the one before it gives null.
        return System.getProperty("cas.settings.url")
            ?: ServiceLocator.metaData("cas.settings.url")
            ?: DEFAULT_SETTINGS_URL
    }

    fun requestTimeoutMs(settings: Any): Int = 25000
}
