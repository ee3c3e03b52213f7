// Stand-in for the AppLovin SDK's (obfuscated) activity-created callback that the merged debugger listeners implement.
package com.applovin.impl.sdk.utils

open class b_2 {
    interface a_2 {
        fun onActivityCreated(activity: android.app.Activity)
    }
}
