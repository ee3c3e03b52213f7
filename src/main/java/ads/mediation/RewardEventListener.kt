package ads.mediation

import com.fyber.fairbid.common.concurrency.SettableFuture

/**
 * Kind 0 tells the rewarded listener ([owner] a RewardedAdapter) whether the ad of placement [key]
 * rewarded the user once its reward future completes (a failure counts as not rewarded). The same
 * branch is kind 0 of the merged CompletionListener, which is not in the build (foreign branches).
 */
class RewardEventListener(val owner: Any, val key: Int, val kind: Int) : SettableFuture.Listener<Boolean> {
    override fun onComplete(result: Boolean?, error: Throwable?) {
        val rewardedAdapter = owner as RewardedAdapter
        rewardedAdapter.primaryHandler.listenerReference.get()?.onCompletion(key.toString(), result ?: false)
    }
}
