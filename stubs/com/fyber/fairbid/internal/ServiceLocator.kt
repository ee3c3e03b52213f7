// Stand-in for the FairBid SDK's service locator under its readable name: the component holder (e_2.b).
package com.fyber.fairbid.internal

object ServiceLocator {
    @JvmStatic
    val component: f_2 get() = e_2.b
}
