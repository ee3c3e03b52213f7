/*
 * Stores the application context, never the caller's own context, in a static field for later
 * report building.
 */
package ads.mediation

import android.content.Context

/** Keeps the application context the install reports are built with. */
object ContextInitializer {
    @JvmField
    var context: Context? = null

    @JvmStatic
    fun initialize(context: Context) {
        // Calling it again replaces the stored context.
        this.context = context.applicationContext
    }
}
