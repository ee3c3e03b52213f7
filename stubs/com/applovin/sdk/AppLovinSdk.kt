// Stand-in for the AppLovin SDK's instance and banner sizes, as the merged runnable d/c0_2 (kind 1) builds a banner view with them.
package com.applovin.sdk

open class AppLovinSdk

class AppLovinAdSize(@JvmField val width: Int, @JvmField val height: Int) {
    companion object {
        @JvmField
        val BANNER = AppLovinAdSize(320, 50)

        @JvmField
        val LEADER = AppLovinAdSize(728, 90)
    }
}
