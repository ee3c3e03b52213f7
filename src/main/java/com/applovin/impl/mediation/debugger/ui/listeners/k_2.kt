package com.applovin.impl.mediation.debugger.ui.listeners

import ads.mediation.DisplayManager
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.internal.Constants

/**
 * Merged listener; [kind] picks the branch. Only the branch the display side uses is here:
 * 1 hands the fills invalidated by a show ([b]) of ad type [c] to [a]'s (a DisplayManager)
 * mediation manager once the shown ad closed.
 */
class k_2(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int) : SettableFuture.Listener<Boolean> {
    @Suppress("UNCHECKED_CAST")
    override fun onComplete(result: Boolean?, error: Throwable?) {
        when (kind) {
            else -> (a as DisplayManager).mediationManager.handleInvalidatedFills(b as List<Any>, c as Constants.AdType)
        }
    }
}
