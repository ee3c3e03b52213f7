// Stand-in for the Unity Ads load operation whose deferred timeout the merged runnable TaskRunner (kind 28) calls.
package com.unity3d.services.ads.operation.load

open class LoadOperationState {
    companion object {
        @JvmStatic
        fun a(target: LoadOperationState) {}
    }
}
