/*
 * Works out a banner height from its width. Width bands either scale a standard banner ratio or
 * use a fixed height. The result is then capped by the screen height and floored at 50.
 */
package com.yandex.mobile.ads.impl

import android.content.Context
import kotlin.math.roundToInt

class BannerAdHeightCalculator : BannerHeightCalculator {

    override fun calculate(context: Context, width: Int): Int {
        // The height is capped at 15% of the screen, and never above 100.
        val screenLimit = DensityUtils.getScreenHeight(context) * 0.15f
        val maxHeight = (if (100f > screenLimit) screenLimit else 100f).toInt()
        val height = when {
            // Width 700 gives 700 / 728 * 90 = 86.54, which rounds to 87.
            width > 655 -> (width / 728.0 * 90.0).roundToInt()
            width > 632 -> 81
            // Width 600 gives 600 / 468 * 60 = 76.92, which rounds to 77.
            width > 526 -> (width / 468.0 * 60.0).roundToInt()
            width > 432 -> 68
            else -> (width / 320.0 * 50.0).roundToInt()
        }
        val adjustedHeight = if (height > maxHeight) maxHeight else height
        // The floor is applied after the cap, so 50 wins even when 15% of the screen is lower. A
        // 300-pixel screen caps at 45 but still returns 50.
        return if (adjustedHeight < 50) 50 else adjustedHeight
    }

}
