// Stand-in for the myTracker SDK attribution types that the merged runnable d0_2 (kind 28) hands on.
package com.my.tracker

open class MyTracker {
    interface AttributionListener {
        fun onReceiveAttribution(attribution: MyTrackerAttribution)
    }
}

open class MyTrackerAttribution
