// Stand-in for the DT Exchange (marketplace) SDK's loaded full-screen ad and its bridge type: showOn plays shown, clicked and closed; its load errors and their listener.
package marketplace

import android.app.Activity
import android.os.Handler
import android.os.Looper

/** The marketplace SDK's bridge as the mediation code holds it. */
interface MarketplaceConfig

/** What a marketplace full-screen ad reports while it shows. */
interface MarketplaceShowListener {
    fun onShow()
    fun onClick()
    fun onClose()
}

/** What a marketplace load reports. */
interface MarketplaceLoadListener {
    fun onLoaded(ad: MarketplaceCachedAd)
    fun onFailed(message: String)
}

/** A full-screen ad loaded from the exchange's [markup]; it shows once. */
class MarketplaceCachedAd(val markup: String) {
    private var shown = false

    fun isAvailable(): Boolean = !shown

    fun showOn(activity: Activity, listener: MarketplaceShowListener) {
        shown = true
        // All three events are reported together in one posted task and nothing is drawn, while a
        // real exchange ad is displayed and reports a click only when the user taps it.
        Handler(Looper.getMainLooper()).post {
            listener.onShow()
            listener.onClick()
            listener.onClose()
        }
    }
}

/** A marketplace rewarded load's answer: the ad, or why there is none. */
class AdLoadResult(val ad: ads.mediation.bridge.MarketplaceRewardedAdImpl?, val error: String?)

/** What a marketplace rewarded load reports. */
interface RewardedLoadListener {
    fun onAdLoaded(result: AdLoadResult)
}

/** What a marketplace rewarded ad reports while it shows. */
interface RewardedAdCallback : RewardedLoadListener {
    fun onImpression()
    fun onClick()
    fun onClose()
    fun onReward()
}

/** Why a marketplace load failed. */
enum class LoadError {
    FAILED_TO_LOAD_AD, RESPONSE_VALIDATION_FAILED, FAILED_TO_PARSE_AD_CONTENT, UNSUPPORTED_AD_TYPE
}

/** Told a marketplace load's failure. */
interface LoadListener {
    fun onError(error: LoadError)
}
