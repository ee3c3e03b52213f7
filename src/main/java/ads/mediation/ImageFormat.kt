/*
 * Pairs each supported image extension with its Bitmap compression format; parse maps an exact
 * extension string back to its constant.
 */
package ads.mediation

import android.graphics.Bitmap

enum class ImageFormat(
    val extension: String,
    val compressFormat: Bitmap.CompressFormat
) {
    PNG("png", Bitmap.CompressFormat.PNG),
    JPEG("jpg", Bitmap.CompressFormat.JPEG);

    companion object Parser {
        /**
         * Matching is exact and case-sensitive: "jpg" gives JPEG, while "jpeg" or "PNG" give null.
         */
        fun parse(format: String): ImageFormat? {
            return when (format) {
                PNG.extension -> PNG
                JPEG.extension -> JPEG
                else -> null
            }
        }
    }

}
