// Stand-in for IronSource's own native ad adapter, whose deferred load step the merged runnable CallbackRunnable (kind 7) runs.
package com.ironsource.adapters.ironsource.nativeAd

import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import org.json.JSONObject

open class IronSourceNativeAdAdapter {
    companion object {
        @JvmStatic
        fun a(adapter: IronSourceNativeAdAdapter, config: JSONObject, listener: NativeAdSmashListener, name: String) {}
    }
}
