// Stand-in for the Yandex Mobile Ads SDK's internals behind its adaptive banner size (size type, stored SDK config, height calculators, screen metrics).
package com.yandex.mobile.ads.impl

import android.content.Context

enum class AdSizeType(val value: String) {
    CONSTANT("constant");

    companion object {
        @JvmStatic
        fun fromValue(value: String?): AdSizeType? = values().firstOrNull { it.value == value }
    }
}

class SdkConfig(val adSizeType: String?)

class SdkConfigProvider private constructor() {
    private var config: SdkConfig? = null

    fun loadConfig(context: Context): SdkConfig? = config

    companion object {
        private val instance = SdkConfigProvider()

        @JvmStatic
        fun get(): SdkConfigProvider = instance
    }
}

interface BannerHeightCalculator {
    fun calculate(context: Context, width: Int): Int
}

object BannerAdHeightCalculators {
    @JvmStatic
    fun forType(type: AdSizeType): BannerHeightCalculator = BannerAdHeightCalculator()
}

object DensityUtils {
    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        val metrics = context.resources.displayMetrics
        return (metrics.heightPixels / metrics.density).toInt()
    }
}
