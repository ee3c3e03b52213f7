/*
 * Builds a banner size for a given width. The height comes from a calculator chosen by the ad size
 * type in the loaded SDK config.
 */
package com.yandex.mobile.ads.banner

import android.content.Context
import com.yandex.mobile.ads.impl.AdSizeType
import com.yandex.mobile.ads.impl.BannerAdHeightCalculators
import com.yandex.mobile.ads.impl.SdkConfigProvider

object BannerAdSizes {
    @JvmStatic
    fun createBannerAdSize(context: Context, width: Int): BannerAdSize {
        val calculationType = AdSizeType.fromValue(SdkConfigProvider.get().loadConfig(context)?.adSizeType)
        // When fromValue yields null, the CONSTANT calculator is used instead.
        val height = BannerAdHeightCalculators.forType(calculationType ?: AdSizeType.CONSTANT)
            .calculate(context, width)
        return BannerAdSize(width, height, 4)
    }
}
