/*
 * Vungle playback callback for a VungleCachedBannerAd that reacts only to clicks, calling the ad's
 * a(). Every other event, including errors, views and both onAdEnd overloads, is ignored.
 */
package ads.mediation

import androidx.work.i_2
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.error.VungleException

internal class VungleRewardedCallback2(callback: VungleCachedBannerAd) : PlayAdCallback {

    /**
     * Held as i_2, so only that type's members are reachable here.
     */
    private val callback: i_2 = callback

    override fun creativeId(creativeId: String?) {
    }

    override fun onAdEnd(id: String, completed: Boolean, isCTAClicked: Boolean) {
    }

    override fun onAdStart(id: String) {
    }

    override fun onAdEnd(id: String) {
    }

    override fun onAdClick(id: String?) {
        callback.a()
    }

    override fun onAdRewarded(id: String) {
    }

    override fun onAdLeftApplication(id: String) {
    }

    override fun onError(id: String, exception: VungleException) {
    }

    override fun onAdViewed(id: String) {
    }
}
