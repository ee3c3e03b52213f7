// Stand-in for the second SDK's start-event sender as the merged runnable b/f0_2 (kind 9) reads it (issue 4 replaces it by ads/mediation/SdkStarter.kt, joined to these members).
package ads.mediation

import com.fyber.fairbid.common.concurrency.PauseSignal
import java.util.concurrent.ScheduledThreadPoolExecutor

class SdkStarter(
    @JvmField val extrasProvider: ExtrasProvider,
    @JvmField val mode: Int,
    @JvmField val schedulerConfig: SchedulerConfig,
    @JvmField val executor: ScheduledThreadPoolExecutor,
    @JvmField val taskRegistry: TaskRegistry
) {
    /** The events handed to the sender, in order. */
    @JvmField
    val sentEvents: MutableList<AdEvent> = ArrayList()

    fun interface ExtrasProvider {
        fun extras(): Map<String, Any?>?
    }

    fun interface BackoffFactory {
        fun create(): PauseSignal
    }

    class SchedulerConfig(@JvmField val backoffFactory: BackoffFactory, @JvmField val executor: ScheduledThreadPoolExecutor)

    class TaskRegistry {
        @JvmField
        internal val tasks: MutableList<RetryScheduler> = ArrayList()
    }

    object UnitCallbackB {
        @JvmField
        val instance: () -> Unit = {}
    }
}
