/*
 * Releases a waiting thread when a pixel copy finishes, whatever its result code.
 */
package ads.mediation

import android.view.PixelCopy
import java.util.concurrent.CountDownLatch

class PixelCopyLatchListener(val latch: CountDownLatch) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        latch.countDown()
    }
}
