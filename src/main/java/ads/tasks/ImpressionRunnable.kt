/*
 * Defers a show notification: run passes the captured placement id and impression data to
 * target.notifyShow, on whatever thread executes it.
 */
package ads.tasks

import ads.mediation.FullscreenAdBase
import com.fyber.fairbid.ads.ImpressionData

/** Tells [target]'s listeners of the shown ad of [placementId] with its [impressionData]. */
class ImpressionRunnable(private val target: FullscreenAdBase, private val placementId: Int, private val impressionData: ImpressionData) : Runnable {
    override fun run() = target.notifyShow(placementId, impressionData)
}
