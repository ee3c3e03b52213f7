// Stand-in for the FairBid SDK's service locator under its readable name: the component holder (e_2.b), and the test-suite screens' event tracking.
package com.fyber.fairbid.internal

object ServiceLocator {
    @JvmStatic
    val component: f_2 get() = e_2.b

    /** The locator itself, as the test-suite screens reach it. */
    @JvmStatic
    val instance: ServiceLocator get() = this

    /** The test suite's event reporter (the component's). */
    fun getEventTracking(): f_2.EventReporter = e_2.b.a()
}
