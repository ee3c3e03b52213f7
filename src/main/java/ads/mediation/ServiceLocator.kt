/*
 * Two handler-backed services, each created from the shared handler on first access.
 */
package ads.mediation

import android.os.Handler

class ServiceLocator(private val handler: Handler) {
    private val firstService by lazy { MainThreadExecutorService(handler) }
    private val secondService by lazy { TimerService(handler) }
}
