package com.applovin.impl.mediation.debugger.ui.a

import ads.mediation.PlacementShow
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult

/**
 * Merged listener; [kind] picks the branch. Only the branch the display manager uses is here:
 * 4 hands a banner's first display result, with its show and display, to the result callback.
 */
class l_2(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int) :
    SettableFuture.Listener<DisplayResult> {
    @Suppress("UNCHECKED_CAST")
    override fun onComplete(result: DisplayResult?, error: Throwable?) {
        when (kind) {
            else -> if (result != null) {
                (a as ((DisplayResult, PlacementShow, AdDisplay) -> Unit)?)?.invoke(result, b as PlacementShow, c as AdDisplay)
            }
        }
    }
}
