package ads.mediation

import kotlin.jvm.internal.Lambda

/**
 * Stateless function that loads an Amazon rewarded adapter.
 */
internal object AdapterCleanupAction : Lambda<Unit>(1), (AmazonRewardedAdapter) -> Unit {
    override fun invoke(adapter: AmazonRewardedAdapter) {
        adapter.load()
    }
}
