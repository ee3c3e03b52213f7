/*
 * Three final forwarders onto CachedAdCallback hooks; subclasses change behaviour by overriding
 * those hooks, not these names.
 */
package ads.mediation

import com.google.android.gms.ads.rewarded.RewardedAd

/**
 * Base of the AdMob rewarded cached ad: its callback hooks, with the names the full screen callback
 * calls (onImpression is its onClick, onClose its onShowSuccess, onBillableImpression its onLoadStart).
 */
abstract class AdMobCachedRewardedAd : CachedAdCallback<RewardedAd>() {
    fun onImpression() = onClick()

    fun onClose() = onShowSuccess()

    fun onBillableImpression() = onLoadStart()
}
