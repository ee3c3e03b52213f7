/*
 * Acts both as a future listener, which runs an AdLifecycle's begin and then finish, and as a
 * completion callback whose handling depends on kind. The owner is cast according to kind, so kind
 * 0 needs a RewardedAdapter and any other kind needs a FullscreenAdBase.
 */
package ads.mediation

import app.validation.AdLifecycle
import completion.CompletionHandler
import com.fyber.fairbid.common.concurrency.SettableFuture

class CompletionListener(
    val owner: Any,
    val key: Int,
    val kind: Int) : SettableFuture.Listener<Any?>, CompletionHandler.CompletionCallback {

    override fun invoke(future: Any?) {
        // The argument must be an AdLifecycle, or this cast throws ClassCastException.
        future as AdLifecycle
        future.begin()
        future.finish()
    }

    override fun onComplete(result: Any?, error: Throwable?) {
        // kind 0 reports a rewarded completion, any other kind the result of hiding a fullscreen ad
        when (kind) {
            0 -> {
                val rewardedAdapter = owner as RewardedAdapter
                val completion = result
                as Boolean?
                val success = completion ?: false
                rewardedAdapter.primaryHandler.listenerReference.get()?.onCompletion(key.toString(), success)
            }

            else -> {
                val adBase = owner as FullscreenAdBase
                val isCompleted = result as Boolean? == true
                if (isCompleted) {
                    adBase.notifyHide(key)
                    val sessionManager = adBase.showTimeTracker
                    val currentAdShowTime = sessionManager.timers[key]
                    // The show timer is reset to the current time only for a key that is already
                    // tracked; a key with no timer stays absent.
                    if (currentAdShowTime != null) {
                        sessionManager.timers[key] = System.currentTimeMillis()
                    }
                }

            }
        }
    }
}
