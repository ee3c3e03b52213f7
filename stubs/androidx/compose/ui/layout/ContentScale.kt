// Stand-in for Compose's ContentScale, mapped onto ImageView.ScaleType.
package androidx.compose.ui.layout

import android.widget.ImageView

class ContentScale private constructor(val scaleType: ImageView.ScaleType) {
    companion object {
        val Crop = ContentScale(ImageView.ScaleType.CENTER_CROP)
        val Fit = ContentScale(ImageView.ScaleType.FIT_CENTER)
        val FillBounds = ContentScale(ImageView.ScaleType.FIT_XY)
        /**
         * Fits the whole image, where Compose's FillWidth and FillHeight fill one side.
         */
        val FillWidth = ContentScale(ImageView.ScaleType.FIT_CENTER)
        val FillHeight = ContentScale(ImageView.ScaleType.FIT_CENTER)
        val Inside = ContentScale(ImageView.ScaleType.CENTER_INSIDE)
        val None = ContentScale(ImageView.ScaleType.CENTER)
    }
}
