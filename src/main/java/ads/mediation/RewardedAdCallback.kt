/*
 * Serves as both the Google full-screen content callback and the reward callback for two ad types.
 * Each event is dispatched on a type code that the public constructors fix: 0 for
 * AdMobRewardedAdWrapper and 1 for GAMCachedRewardedAd. Showing maps to onImpression, the SDK's
 * impression to onBillableImpression, dismissal to onClose, failure to onShowError and a click to
 * onClick.
 */
package ads.mediation

import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.CachedAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

/**
 * The primary constructor is private, so the type code always matches the target's class; any code
 * other than 0 takes the GAM cast.
 */
class RewardedAdCallback private constructor(val type: Int, val target: CachedAd) :
    FullScreenContentCallback(),
    OnUserEarnedRewardListener {

    constructor(_ad: GAMCachedRewardedAd) : this(1, _ad)
    constructor(_ad: AdMobRewardedAdWrapper) : this(0, _ad)

    override fun onAdFailedToShowFullScreenContent(adError: AdError) = when (type) {
        0 -> (target as AdMobRewardedAdWrapper).onShowError(adError)
        else -> (target as GAMCachedRewardedAd).onShowError(adError)
    }

    override fun onAdShowedFullScreenContent() = when (type) {
        0 -> (target as AdMobRewardedAdWrapper).onImpression()
        else -> (target as GAMCachedRewardedAd).onImpression()
    }

    override fun onAdDismissedFullScreenContent() = when (type) {
        0 -> (target as AdMobRewardedAdWrapper).onClose()
        else -> (target as GAMCachedRewardedAd).onClose()
    }

    override fun onAdClicked() = when (type) {
        0 -> (target as AdMobRewardedAdWrapper).onClick()
        else -> (target as GAMCachedRewardedAd).onClick()
    }

    /**
     * The SDK's impression event is the billable one here, while full-screen shown is reported as
     * onImpression.
     */
    override fun onAdImpression() = when (type) {
        0 -> (target as AdMobRewardedAdWrapper).onBillableImpression()
        else -> (target as GAMCachedRewardedAd).onBillableImpression()
    }

    /**
     * A reward sets rewardListener to true directly on the target's AdDisplay; the reward item
     * itself is not read.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        when (type) {
            0 -> {
                val ad = target as AdMobRewardedAdWrapper
                Logger.debug("AdMobCachedRewardedAd - onCompletion() triggered")
                ad.adDisplay.rewardListener.set(true)
            }
            else -> {
                val ad = target as GAMCachedRewardedAd
                Logger.debug("GAMCachedRewardedAd - onCompletion() triggered")
                ad.adDisplay.rewardListener.set(true)
            }
        }
    }

}
