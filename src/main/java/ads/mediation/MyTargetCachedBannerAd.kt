/*
 * Wraps a MyTarget banner view as a cached ad that always reports itself available. The view is
 * created lazily on first access, with the given slot, a size chosen by screen type and built-in
 * refresh turned off. show() then sends that view as a display result and returns the same
 * AdDisplay.
 */
package ads.mediation

import android.content.Context
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Logger
import com.my.target.ads.MyTargetView

class MyTargetCachedBannerAd(
    slotId: Int,
    val context: Context,
    val screenUtils: ScreenInfo,
    val adDisplay: AdDisplay
) : androidx.work.i_2() {

    val bannerView: Lazy<MyTargetView> = lazy {
        MyTargetView(context).apply {
            setSlotId(slotId)
            setAdSize(
                when {
                    screenUtils.isTablet() -> MyTargetView.AdSize.ADSIZE_728x90
                    else -> MyTargetView.AdSize.ADSIZE_320x50
                }
            )
            setRefreshAd(false)
        }
    }

    override fun isAvailable(): Boolean = true

    override fun show(): AdDisplay? {
        Logger.debug("MyTargetCachedBannerAd - onShow() called")
        // Reading bannerView.value here creates the view if nothing has accessed it before.
        adDisplay.displayEventStream.sendEvent(DisplayResult(MyTargetViewResult(bannerView.value)))
        return adDisplay
    }
}
