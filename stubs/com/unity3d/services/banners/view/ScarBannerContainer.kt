// Stand-in for the Unity Ads banner container whose deferred step the merged runnable TaskRunner (its last branch) calls.
package com.unity3d.services.banners.view

open class ScarBannerContainer {
    companion object {
        @JvmStatic
        fun a(target: ScarBannerContainer) {}
    }
}
