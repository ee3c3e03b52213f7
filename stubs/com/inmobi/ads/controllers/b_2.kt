// Stand-in for an InMobi SDK ad unit controller (an obfuscated internal) whose deferred step the merged runnable TaskRunner (kind 15) calls.
package com.inmobi.ads.controllers

open class b_2 {
    companion object {
        @JvmStatic
        fun a(target: b_2) {}

        @JvmStatic
        fun b(target: b_2, info: com.inmobi.ads.AdMetaInfo) {}
    }
}

open class d_2 {
    companion object {
        @JvmStatic
        fun A(target: d_2, info: com.inmobi.ads.AdMetaInfo) {}
    }
}
