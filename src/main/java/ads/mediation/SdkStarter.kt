/*
 * Builds SDK start events and queues them for sending on the IO executor. Both start paths create
 * an event from the factory with a different type code and attach the same four custom data
 * entries. They differ only in the task they submit: start() uses an f0_2 task of kind 9, and
 * startWithCode() uses a DispatchTask that also carries the code and message. Each task receives
 * this object, whose alias getters below expose the constructor fields under other names.
 */
package ads.mediation

import ads.mediation.AdEvent.EventFactory
import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * Sends the SDK start events on the IO executor.
 */
class SdkStarter(
    @JvmField val mode: Int,
    private val config: EventFactory,
    @JvmField val ioExecutorService: ScheduledThreadPoolExecutor,
    @JvmField val sender: sender.EventSender,
    @JvmField val postStartEventResultHandler: StartEventResultHandler,
    @JvmField val extrasProvider: TrackableItem,
    @JvmField val foregroundRunnableFactory: PausableRunnable2.ExecutorConfig,
    private val dataHolder: TimingSource,
    private val startOptions: AdIdProvider
) {

    fun start() {
        // Event type 1 here, against 2 in startWithCode, is the only difference in how the two
        // events are built.
        val startEvent = config.create(1)

        startEvent.customData["fairbid_sdk_plugin_version"] = com.fyber.a_2.e()

        startEvent.customData["agp_version"] =
            EventBuilders.readStaticField("com.fyber.fairbid.InjectionStatus", "agpVersion") as String

        startEvent.customData["soomla_integrated"] = dataHolder.isSoomlaIntegrated()

        startEvent.customData["advertising_id_disabled"] = startOptions.isAdvertisingIdDisabled
        val sendEventTask = com.applovin.exoplayer2.b.f0_2(9, startEvent, this)
        // Sending happens off the caller's thread, so start() returns as soon as the task is
        // queued.
        ioExecutorService.execute(sendEventTask)
    }

    fun startWithCode(code: Int, msg: String) {
        val startEvent = config.create(2)

        startEvent.customData["fairbid_sdk_plugin_version"] = com.fyber.a_2.e()

        startEvent.customData["agp_version"] =
            EventBuilders.readStaticField("com.fyber.fairbid.InjectionStatus", "agpVersion") as String

        startEvent.customData["soomla_integrated"] = dataHolder.isSoomlaIntegrated()

        startEvent.customData["advertising_id_disabled"] = startOptions.isAdvertisingIdDisabled
        val sendEventTask = DispatchTask(startEvent, this, code, msg)
        ioExecutorService.execute(sendEventTask)
    }

    // The names b/f0_2 (kind 9), DispatchTask and SdkStartFailReporter use for the members above.
    val moduleId: Int get() = mode
    val executor: ScheduledThreadPoolExecutor get() = ioExecutorService
    val schedulerConfig: PausableRunnable2.ExecutorConfig get() = foregroundRunnableFactory
    val taskRegistry: StartEventResultHandler get() = postStartEventResultHandler
    /**
     * Delegates unchanged, so callers using this name build the same type 2 event as
     * startWithCode.
     */
    fun reportEventSdkStartedFail(code: Int, msg: String) = startWithCode(code, msg)

    /**
     * Holds a shared no-op function value.
     */
    object UnitCallback {
        @JvmField
        val INSTANCE: () -> Unit = {}
    }
}
