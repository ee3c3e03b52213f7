/*
 * Screenshots shown ads with a lazily built, shared pair of capturers. One copies window pixels
 * with PixelCopy and falls back to drawing the view; the other only draws the view into a bitmap.
 * The full-screen helpers on ScreenCapturer picture the activity's decor view with no fallback
 * size.
 */
package ads.mediation

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.view.PixelCopy
import android.view.View
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Takes the screenshots of shown ads. Networks that draw their ads on surfaces (Mintegral,
 * AppLovin, Pangle) are copied from the window's pixels ([primaryPhotographer]); the others are
 * drawn from their views ([fallbackPhotographer]).
 */
object AdImageProcessor {
    enum class AdFormat { INTERSTITIAL, REWARDED }

    class Photographers(val primaryPhotographer: ScreenCapturer, val fallbackPhotographer: ScreenCapturer) {
        val networkSpecificCapturer: ScreenCapturer get() = primaryPhotographer
        val defaultCapturer: ScreenCapturer get() = fallbackPhotographer
    }

    @JvmStatic
    val holder: Lazy<Photographers> = lazy { Photographers(PixelCopyCapturer(), ViewDrawCapturer()) }

    val capturers: Photographers get() = holder.value
}

/** The screenshot tasks' name of the [AdImageProcessor]. */
val imageProcessor: AdImageProcessor get() = AdImageProcessor

/**
 * Takes a picture of a view, or of a full-screen ad's activity (its window's content).
 */
interface ScreenCapturer {
    fun takePicture(view: View, width: Int, height: Int): Bitmap?

    fun captureInterstitial(activity: Activity): Bitmap? = takePicture(activity.window.decorView, 0, 0)

    fun captureRewarded(activity: Activity): Bitmap? = takePicture(activity.window.decorView, 0, 0)
}

/** Draws the view into a bitmap of its size (the given size when it has none yet). */
class ViewDrawCapturer : ScreenCapturer {
    override fun takePicture(view: View, width: Int, height: Int): Bitmap? {
        // A measured view's size wins over the arguments; a 0x0 view asked for 320x50 becomes a
        // 320x50 bitmap of whatever it draws.
        val w = if (view.width > 0) view.width else width
        val h = if (view.height > 0) view.height else height
        if (w <= 0 || h <= 0) return null
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}

/**
 * Copies the view's area of its window's pixels (what surfaces show too), waiting up to a second
 * for the copy; falls back to drawing the view where the window cannot be copied.
 */
class PixelCopyCapturer : ScreenCapturer {
    override fun takePicture(view: View, width: Int, height: Int): Bitmap? {
        val activity = view.context as? Activity
        // Copying a window region with PixelCopy needs API 26, an Activity context and a measured
        // view; without all three the view is drawn instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || activity == null || view.width <= 0 || view.height <= 0) {
            return ViewDrawCapturer().takePicture(view, width, height)
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val location = IntArray(2).also { view.getLocationInWindow(it) }
        // The rect is the view's box in window coordinates: a 1080x1920 view at (0, 100) gives (0,
        // 100, 1080, 2020).
        val rect = android.graphics.Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
        val latch = CountDownLatch(1)
        // The copy result arrives on a new handler thread, so awaiting the latch on the calling
        // thread, even the main one, does not block its own callback.
        val thread = HandlerThread("PixelCopy").apply { start() }
        PixelCopy.request(activity.window, rect, bitmap, PixelCopyLatchListener(latch), Handler(thread.looper))
        latch.await(1, TimeUnit.SECONDS)
        // quitSafely ends that per-call thread once the wait is over.
        thread.quitSafely()
        return bitmap
    }
}
