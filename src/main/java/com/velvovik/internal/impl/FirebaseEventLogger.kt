/*
 * Looks up FirebaseAnalytics by reflection, with no compile-time dependency on it, and keeps its
 * instance and the logEvent(String, Bundle) method for later invocation. Construction throws if
 * the class is absent or getInstance returns null.
 */
package com.velvovik.internal.impl

import android.app.Application
import android.content.Context
import android.os.Bundle
import java.lang.reflect.Method

class FirebaseEventLogger(
    application: Application
) {
    val analytics: Any
    val logEventMethod: Method

    init {
        val analyticsClass = Class.forName(
            "com.google.firebase.analytics.FirebaseAnalytics"
        )

        val analytics = analyticsClass.getMethod(
            "getInstance", Context::class.java
        ).invoke(null, application)

        this.analytics = analytics!!

        logEventMethod = analyticsClass.getMethod(
            "logEvent", String::class.java, Bundle::class.java
        )
    }
}
