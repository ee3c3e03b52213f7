package com.velvovik.sdk.nativead

import android.content.Context
import android.widget.FrameLayout

/**
 * Container of a native ad's views.
 */
open class NativeAdView2(context: Context) : FrameLayout(context) {
    private var ad: NativeAd2? = null

    val nativeAd: NativeAd2?
        get() = ad

    fun setNativeAd(ad: NativeAd2) {
        this.ad = ad
    }
}
