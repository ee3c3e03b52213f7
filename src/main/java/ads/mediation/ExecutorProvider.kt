/*
 * Exposes the bundled adapter's UI-thread executor through one static getter, so callers need no
 * adapter reference.
 */
package ads.mediation

import com.fyber.fairbid.sdk.mediation.adapter.BundledNetworkAdapter
import java.util.concurrent.ExecutorService

/**
 * The executor the network code runs its view work on (the main thread).
 */
object ExecutorProvider {
    @JvmStatic
    fun getExecutor(): ExecutorService = BundledNetworkAdapter.UI_THREAD
}
