// Stand-in for the Yandex Mobile Ads SDK's bundled player DRM session (obfuscated) whose event step the merged runnable b/f0_2 (kind 28) calls.
package com.yandex.mobile.ads.exo.drm

open class f_2 {
    open class a_2 {
        open fun b() {}

        companion object {
            @JvmStatic
            fun a(dispatcher: a_2?, session: f_2?) {}
        }
    }
}
