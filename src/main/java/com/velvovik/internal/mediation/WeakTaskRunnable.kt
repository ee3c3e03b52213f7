package com.velvovik.internal.mediation

import com.inmobi.media.i7_2
import java.lang.ref.WeakReference

/**
 * Keeps the request weakly, so a pending retry does not keep a discarded request alive.
 */
internal class WeakTaskRunnable(
    private val reference: WeakReference<WaterfallRequest>,
    private val type: Int
) : Runnable {

    override fun run() {
        // Type 0 retries the request; any other type is handed to the InMobi task.
        when (type) {
            0 -> reference.get()?.apply {
                retryLoad()
            }
            else -> i7_2.b(reference)
        }
    }

}
