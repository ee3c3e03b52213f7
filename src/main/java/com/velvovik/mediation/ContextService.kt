/*
 * Exposes a context that is never null and an activity that may be absent.
 */
package com.velvovik.mediation

import android.app.Activity
import android.content.Context

/**
 * Gives adapters the application context and the current activity.
 */
interface ContextService {
    val context: Context
    val currentActivity: Activity?
}
