/*
 * Answers screen questions from the context's resources. The tablet test checks whether the screen
 * size class is large or bigger, computed once on first use and then cached. dpToPx converts
 * density-independent pixels to pixels.
 */
package ads.mediation

import android.content.Context
import android.content.res.Configuration

class ScreenInfo(private val context: Context) : com.fyber.fairbid.internal.ScreenUtils {

    private val tabletLazy = lazy {
        val screenLayoutMask = Configuration.SCREENLAYOUT_SIZE_MASK
        (context.resources.configuration.screenLayout and screenLayoutMask) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    private val atLeastOneDimensionIs250DpiLazy = lazy {
        (context.resources.displayMetrics.widthPixels == 300 &&
                context.resources.displayMetrics.heightPixels == 250) ||
                (context.resources.displayMetrics.heightPixels == 300 &&
                        context.resources.displayMetrics.widthPixels == 250)
    }

    /**
     * Density is read once at construction, so dpToPx does not follow later density changes.
     */
    private val density = context.resources.displayMetrics.density

    override fun isTablet() = tabletLazy.value

    fun dpToPx(dp: Int): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel: 50 dp at density 2.625 gives
        // 131.25 + 0.5, which truncates to 131.
        return (dp * density + 0.5f).toInt()
    }
}
