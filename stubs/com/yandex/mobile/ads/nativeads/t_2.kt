// Stand-in for the Yandex Mobile Ads SDK's slider (multi-ad) native ad and its obfuscated loader step that the merged runnable b/f0_2 calls.
package com.yandex.mobile.ads.nativeads

interface SliderAd {
    val nativeAds: List<NativeAd>
}

open class t_2 {
    @JvmField
    var sliderAd: SliderAd? = null

    companion object {
        @JvmStatic
        fun d(loader: t_2?, ad: SliderAd?) {
            loader?.sliderAd = ad
        }
    }
}
