/*
 * Wraps a myTarget RewardedAd for one placement id and context. show() shows that ad and hands
 * back the AdDisplay passed in, and the ad reports itself available in every case.
 */
package ads.mediation

import android.content.Context
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.internal.Logger
import com.my.target.ads.RewardedAd

class MyTargetCachedRewardedAd(
    placementId: Int,
    val context: Context,
    val adDisplay: AdDisplay
) : androidx.work.i_2() {
    /**
     * Only show() reads this, so the RewardedAd is not built until the first show() call.
     */
    val rewardedAd by lazy(fun(): RewardedAd = RewardedAd(placementId, context))

    override fun isAvailable(): Boolean {
            return true
        }

    override fun show(): AdDisplay {
        Logger.debug("MyTargetCachedRewardedAd - show() called")
        rewardedAd.show()
        return adDisplay
    }
}
