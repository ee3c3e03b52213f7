// Stand-in for the DT Exchange (marketplace) SDK bridge: its config type and the loaded rewarded ad (show plays impression, click, reward, close).
package ads.mediation.bridge

import android.app.Activity
import android.os.Handler
import android.os.Looper
import marketplace.RewardedAdCallback

/** The marketplace SDK's bridge as the rewarded ad holds it. */
interface MarketplaceConfig

/** A rewarded ad loaded from the exchange's [markup]; it shows once. */
class MarketplaceRewardedAdImpl(val markup: String) {
    private var shown = false

    val isAvailable: Boolean
        get() = !shown

    fun show(activity: Activity, callback: RewardedAdCallback) {
        shown = true
        // Shows nothing, yet fires all four callbacks; a real ad waits for the user.
        Handler(Looper.getMainLooper()).post {
            callback.onImpression()
            callback.onClick()
            callback.onReward()
            callback.onClose()
        }
    }
}
