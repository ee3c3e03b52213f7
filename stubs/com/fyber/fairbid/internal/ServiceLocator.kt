// Stand-in for the FairBid SDK's service locator under its readable name: the component holder (e_2.b), the test-suite screens' event tracking, the adapter pool and the crash reporter; and its developer log (DevLogger); and the dependencies under the status screen's name (ApplicationDependencies).
package com.fyber.fairbid.internal

object ServiceLocator {
    @JvmStatic
    val component: f_2 get() = e_2.b

    /** The locator itself, as the test-suite screens reach it. */
    @JvmStatic
    val instance: ServiceLocator get() = this

    /** The mediation services: the adapter pool. */
    object mediation {
        fun adapterPool(): com.fyber.fairbid.mediation.adapter.AdapterPool = e_2.a.a()
    }

    /** The SDK's services: the crash reporter, the fetch result factory and the analytics reporter (the mediation manager's and the show side's). */
    object services {
        val fetchResultFactory: Lazy<com.fyber.fairbid.common.lifecycle.FetchResult.a_2> = lazy { e_2.a.mediationManager().fetchResultFactory }
        fun analyticsReporter(): ads.mediation.AdEventReporter = e_2.a.analyticsReporter()
        internal fun crashReporter(): ads.mediation.ErrorReporter = CrashServices.reporter
    }

    /** The test suite's event reporter (the component's). */
    fun getEventTracking(): f_2.EventReporter = e_2.b.a()
}

/** The SDK's dependencies under the name the network status screen uses: [instance] (e_2.a's networks, adapters, executor,
 * placements) and [components] (its context, configuration and the test suite's event reporter, e_2.b's). */
object ApplicationDependencies {
    @JvmStatic
    val instance: Instance get() = Instance

    @JvmStatic
    val components: Components get() = Components

    object Instance {
        fun networkStatuses(): e_2.NetworkStatuses = e_2.a.b()
        fun adapterPool(): com.fyber.fairbid.mediation.adapter.AdapterPool = e_2.a.a()
        fun executor(): java.util.concurrent.ScheduledThreadPoolExecutor = e_2.a.g()
        fun placementsHandler(): com.fyber.fairbid.sdk.placements.PlacementsHandler = e_2.a.placementsHandler()
    }

    object Components {
        fun contextReference(): ContextReference = e_2.a.contextReference()
        fun configurationReader(): com.fyber.fairbid.mediation.config.MediationConfig = e_2.a.displayManager().mediationConfig
        fun analyticsReporter(): f_2.EventReporter = e_2.b.a()
    }
}

/** The developer-facing log. */
object DevLogger {
    @JvmStatic
    fun error(error: Throwable, message: String) = Logger.error(message, error)
}

/** Builds the crash reporter on the show side's context and event sending; reports are about FairBid once it starts. */
internal object CrashServices {
    val reporter: ads.mediation.ExceptionReporter by lazy {
        val context = DisplayServices.contextReference.applicationContext
        val manager = e_2.a.mediationManager()
        val ids = c_2(context)
        ads.mediation.ExceptionReporter(
            ads.mediation.ReportEnvironment(context, StartServices.timing, ids, ids, manager.userSessionTracker),
            object : reporting.ReportCallbacks {},
            StartServices.timing,
            ads.mediation.ReportSender(
                context.getSharedPreferences("fairbid_install", android.content.Context.MODE_PRIVATE),
                DisplayServices.HttpEventSender(DisplayServices.executor)
            )
        )
    }
}
