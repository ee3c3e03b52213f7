// Stand-in for the Unity Ads SDK's token classes (native token listener, in-memory token store) that the merged class TypedAdapter uses.
package com.unity3d.services.ads.token

interface INativeTokenGeneratorListener {
    fun onReady(newToken: String)
}

object InMemoryTokenStorage {
    @JvmStatic
    var token: String? = null

    @JvmStatic
    fun a(newToken: String) {
        token = newToken
    }
}
