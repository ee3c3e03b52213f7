/*
 * Sends analytics events to Firebase Analytics through reflection and creates the logger on first
 * use.
 */
package com.velvovik.internal.services

import android.os.Bundle
import com.velvovik.internal.impl.FirebaseEventLogger

/**
 * Analytics events; flags is the event mask from the settings, 4 until they arrive.
 */
internal class AnalyticsService {
    var flags = 4
    var revenueMultiplier = 1f
    private var logger: FirebaseEventLogger? = null
    private var loggerMissing = false

    /**
     * Events go to Firebase Analytics when the app has it; otherwise they are dropped.
     */
    fun sendEvent(data: Bundle, name: String) {
        // After one failure every later event is dropped without another attempt, so a missing
        // Firebase costs a single exception.
        if (loggerMissing) return
        try {
            // The logger is created lazily and kept; it needs the application from
            // AppContextService, which throws when there is none.
            val logger = logger ?: FirebaseEventLogger(
                (ServiceLocator.contextService as AppContextService).requireApplication()
            ).also { logger = it }
            logger.logEventMethod.invoke(logger.analytics, name, data)
        } catch (e: Throwable) {
            loggerMissing = true
        }
    }
}
