/*
 * Builds an exception report from a session event plus a parameter map and hands it to a
 * ReportSender, either at once or through a retrying scheduler. The setters store the parameter
 * providers, ad info, offer wall options and extra config that sendReport later reads. At least
 * one of the FairBid config and the offer wall config must be set before a report is made;
 * otherwise sendReport throws. sendReport picks the event type from whichever config is set,
 * merges both providers' maps into the report params, and attaches extra params and framework
 * info. It then sends the report directly or registers a RetryScheduler and a CrashClearCallback
 * on a ResponseHandler, both sharing one single-thread executor.
 */
package ads.mediation

import app.runner.AdEventRunnable
import com.applovin.impl.mediation.debugger.ui.listeners.l_2
import com.fyber.fairbid.ads.OfferWall
import com.fyber.fairbid.ads.OfferWallStartOptions
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.internal.Framework
import com.fyber.fairbid.mediation.abstr.NetworkAdapter
import com.fyber.fairbid.mediation.adapter.AdapterPool
import reporting.ReportCallbacks
import java.io.PrintWriter
import java.io.StringWriter
import java.util.concurrent.Executors

internal class ExceptionReporter(
    private val environment: ReportEnvironment,
    private val callbacks: ReportCallbacks,
    private val dataHolder: TimingSource,
    @JvmField val reportSender: ReportSender,
) : ErrorReporter {

    /**
     * These fields are written only by the setters below, which also accept null, and are read
     * only by sendReport.
     */
    private var offerWallOptions: OfferWallStartOptions? = null
    private var adInfo: FairBidStateHolder? = null
    private var extraProvider: HttpConfig? = null
    private var fairBidConfig: RequestParamsProvider? = null
    private var offerWallConfig: OfferWallParamsProvider? = null

    /**
     * Delegates with wrappedRunnable set to false and no completion callback.
     */
    override fun reportException(exception: Throwable, pool: AdapterPool?) {
        sendReport(exception, pool, false, null)
    }

    override fun setOfferWallOptions(options: OfferWallStartOptions?) {
        this.offerWallOptions = options
    }

    override fun setExtraProvider(extraProvider: HttpConfig?) {
        this.extraProvider = extraProvider
    }

    override fun setAdInfo(adInfo: FairBidStateHolder?) {
        this.adInfo = adInfo
    }

    override fun setFairBidConfig(fairBidConfig: RequestParamsProvider?) {
        this.fairBidConfig = fairBidConfig
    }

    override fun setOfferWallConfig(offerWallConfig: OfferWallParamsProvider?) {
        this.offerWallConfig = offerWallConfig
    }

    override fun sendReport(
        exception: Throwable,
        pool: AdapterPool?,
        wrappedRunnable: Boolean,
        onComplete: androidx.appcompat.widget.v0_2?
    ) {
        // Make sure we either have a FairBid request or an offerwall config
        val config = fairBidConfig
        // Both providers are read into locals once, so the null checks smart-cast and the type
        // choice and the later map merge use the same values.
        val offerwallParamProvider = offerWallConfig

        // FairBid wins when both are set. For example, with config and offer wall both set the
        // type is FAIR_BID, with only the offer wall set it is OFFER_WALL, and with neither set an
        // IllegalArgumentException is thrown before any report is built.
        val reportType = when (config == null) {
            true -> if (offerwallParamProvider !== null) {
                ReportType.OFFER_WALL
            } else {
                throw IllegalArgumentException("This should never happen™. Either FairBid or Offer Wall has to be running at this point.")
            }
            false -> ReportType.FAIR_BID
        }

        val env = environment
        val context = env.context
        val appContext = context.applicationContext

        // Populate the event with the correct data structure
        val event = when (reportType) {
            // Both event kinds get the same first three arguments (2999, the current time, 12).
            // The FairBid event then takes the whole data holder and the current user session id,
            // while the offer wall event takes only the holder's start time.
            ReportType.FAIR_BID -> FairBidSessionEvent(
                2999,
                System.currentTimeMillis(),
                12,
                env.dataHolder,
                env.fairBidTrackingIDsUtils.b,
                EventBuilders.contextInfo(appContext),
                env.userSessionManager.getCurrentSession().id
            )
            ReportType.OFFER_WALL -> OfferWallSessionEvent(
                2999,
                System.currentTimeMillis(),
                12,
                env.dataHolder.getStartTime(),
                env.offerWallTrackingIDsUtils.b,
                EventBuilders.contextInfo(appContext),
                env.offerWallTrackingIDsUtils.b
            )
        }

        // Add the event to the report
        val report = AdRequest3(event, null, null, null, null, null, null, null, null, null)

        // Every key below goes into the report's own params map, so a later put with the same key
        // overwrites an earlier one. The provider merge at the end can therefore replace any of
        // these entries.
        val params: HashMap<String, Any?> = report.params
        params.put("fairbid_sdk_plugin_version", com.fyber.a_2.e())
        params.put("agp_version", EventBuilders.readStaticField("com.fyber.fairbid.InjectionStatus", "agpVersion") as String?)
        params.put("soomla_integrated", dataHolder.isSoomlaIntegrated())

        // adInfo takes precedence over offerWallOptions. With neither set, the value is null and
        // is still put, so the key is always present.
        val advertisingIdDisabled = when {
            adInfo != null -> adInfo!!.isAdvertisingIdDisabled()
            offerWallOptions != null -> offerWallOptions!!.isAdvertisingIdDisabled()
            else -> null
        }

        params.put("advertising_id_disabled", advertisingIdDisabled)

        params.put("exception_name", exception.javaClass.name)
        params.put("exception_reason", exception.localizedMessage)

        // The full stack trace is rendered into a StringWriter so that it travels as a single
        // string parameter.
        val writer = StringWriter()
        val printWriter = PrintWriter(writer)
        exception.printStackTrace(printWriter)
        params.put("exception_stack_trace", writer.buffer.toString())

        params.put("wrapped_runnable", wrappedRunnable)

        // The "networks" key is always put with a null value on this path.
        params.put("networks", null)

        val requestParams = mutableMapOf<String, Any?>()

        // Offer wall keys are copied with "app_id" renamed to "app_id_ofw", so it cannot clash
        // with FairBid's own "app_id". For example, {app_id=X, foo=Y} becomes {app_id_ofw=X,
        // foo=Y}. A missing provider still yields an explicit null entry for that key.
        if (offerwallParamProvider !== null) {
            requestParams.putAll(offerwallParamProvider.getMap().mapKeys { (key, _) -> if (key == "app_id") "app_id_ofw" else key })
        } else {
            requestParams["app_id_ofw"] = null
        }

        // FairBid keys are added after the offer wall keys, so on any other shared key the FairBid
        // value wins. Without a config, "app_id" is set to null.
        if (config !== null) {
            requestParams.putAll(config.getMap())
        } else {
            requestParams["app_id"] = null
        }

        params.putAll(requestParams)

        // Attach the extra params, if we have any
        val extraProvider = extraProvider
        if (extraProvider != null) {
            report.extraParams = extraProvider.config
        }

        // Attach the plugin framework info when the SDK isn't running natively
        val crossPromotionFramework = Framework.framework
        // A framework name missing from FrameworkType.byName throws IllegalArgumentException
        // carrying that name, which aborts the whole report. A null plugin version is recorded as
        // "unknown".
        if (crossPromotionFramework != null && crossPromotionFramework !== "native") {
            val type = FrameworkInfo.FrameworkType.byName[crossPromotionFramework]
                ?: throw IllegalArgumentException(crossPromotionFramework)

            report.frameworkInfo =
                FrameworkInfo(type, Framework.frameworkVersion, Framework.pluginVersion ?: "unknown")
        }

        // While FairBid or the Offer Wall is started, send through the retrying scheduler; otherwise send right away
        val isInitializing = com.fyber.a_2.f()
        val isShowing = OfferWall.isStarted()
        if (isInitializing || isShowing) {
            // The handler is keyed by the event id. The RetryScheduler and the CrashClearCallback
            // are both added to its listeners, and the callback also holds onComplete and the
            // executor.
            val caster = ResponseHandler(event.id)
            val sendRunnable = AdEventRunnable(this, report, caster, 4)

            // A new single-thread executor is created for each report on this path. The retry
            // scheduler, the callback and the future listener below all share it.
            val scheduler = Executors.newSingleThreadScheduledExecutor()
            val retryScheduler = RetryScheduler(sendRunnable, scheduler, NoOpAction)
            caster.listeners.add(retryScheduler)

            caster.listeners.add(CrashClearCallback(this, onComplete, scheduler))


            // Without a pool, or when the pool's s is null, the retry scheduler starts right away.
            if (pool == null) {
                retryScheduler.start()
                return
            }

            val initializationFuture = pool.s
            if (initializationFuture == null) {
                retryScheduler.start()
                return
            }

            // Otherwise, an l_2 built from the executor, the report and the retry scheduler is
            // attached to that future and runs on the same executor.
            initializationFuture.addListener(l_2(scheduler, report, retryScheduler, 2) as SettableFuture.Listener<List<NetworkAdapter>>, scheduler)

        } else {
            // On this path the report is sent once with no retry. onComplete, if given, runs on
            // the calling thread right after send returns.
            reportSender.send(report)
            onComplete?.run()
        }
    }
}
