package listeners

import ads.mediation.BannerShowEventListener
import com.fyber.fairbid.common.concurrency.SettableFuture

/**
 * Merged listener; [kind] picks the branch. Only the branch the banner relay uses is here:
 * 1 tells both banner listeners of [c] (the relay) of the first click on placement [a]'s banner.
 */
class FirstClickListener(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int) : SettableFuture.Listener<Boolean> {
    override fun onComplete(result: Boolean?, error: Throwable?) {
        when (kind) {
            else -> if (result == true) {
                val relay = c as BannerShowEventListener
                val placementId = (a as Int).toString()
                relay.primaryListenerHolder.listener.get()?.onClick(placementId)
                relay.secondaryListenerHolder.secondaryListener.get()?.onClick(placementId)
            }
        }
    }
}
