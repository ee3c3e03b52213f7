// Stand-in for the FairBid SDK's service locator under its readable name: the component holder (e_2.b), and the test-suite screens' event tracking.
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

    /** The SDK's services: the fetch result factory and the analytics reporter (the mediation manager's and the show side's). */
    object services {
        val fetchResultFactory: Lazy<com.fyber.fairbid.common.lifecycle.FetchResult.a_2> = lazy { e_2.a.mediationManager().fetchResultFactory }
        fun analyticsReporter(): ads.mediation.AdEventReporter = e_2.a.analyticsReporter()
    }

    /** The test suite's event reporter (the component's). */
    fun getEventTracking(): f_2.EventReporter = e_2.b.a()
}
