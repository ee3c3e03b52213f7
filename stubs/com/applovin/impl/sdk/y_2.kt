// Stand-in for the AppLovin SDK's logger (an obfuscated internal) that androidx/activity/CommonUtils reports to.
package com.applovin.impl.sdk

open class y_2 {
    open fun b(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }
}
