package ads.mediation

import adconfig.AdTransparencyConfig
import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * Sends the SDK start events on the IO executor.
 */
class SdkStarter(
    private val module: Int,
    private val config: EventFactory,
    private val ioExecutorService: ScheduledThreadPoolExecutor,
    private val adtransparencyConfig: AdTransparencyConfig,
    private val postStartEventResultHandler: StartEventResultHandler,
    private val fallbackExecutorService: TrackableItem,
    private val foregroundRunnableFactory: ExecutorConfig,
    private val dataHolder: TimingSource,
    private val startOptions: AdIdProvider
) {

    /**
     * Builds an event of type 1 with plugin, build and ad-id flags in its custom data, then hands
     * the send to the IO executor so the caller never waits on it.
     */
    fun start() {
        val startEvent = config.create(1)

        startEvent.customData["fairbid_sdk_plugin_version"] = com.fyber.a_2.e()

        // The cast throws if the static field is not a String, so start() fails before anything is
        // queued.
        startEvent.customData["agp_version"] =
            EventBuilders.readStaticField("com.fyber.fairbid.InjectionStatus", "agpVersion") as String

        startEvent.customData["soomla_integrated"] = dataHolder.isSoomlaIntegrated()

        startEvent.customData["advertising_id_disabled"] = startOptions.isAdvertisingIdDisabled
        // The send task keeps a reference to this starter, so the starter outlives the call until
        // the task has run.
        val sendEventTask = com.applovin.exoplayer2.b.f0_2(9, startEvent, this)
        ioExecutorService.execute(sendEventTask)
    }

    /**
     * Same custom data as start(), but on an event of type 2 that also carries the given code and
     * message.
     */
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
}
