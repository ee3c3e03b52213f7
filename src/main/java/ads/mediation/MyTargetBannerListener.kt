/*
 * Relays myTarget banner events to the cached banner. A load completes the pending fetch with it,
 * a click emits a click event, and a show is only logged.
 */
package ads.mediation

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.my.target.ads.MyTargetView

class MyTargetBannerListener(
  private val banner: MyTargetCachedBannerAd,
  private val fetchResult: SettableFuture<DisplayableFetchResult>
) : MyTargetView.MyTargetViewListener {

  override fun onLoad(banner: MyTargetView) {
    Logger.debug("MyTargetCachedBannerAd - onLoad() triggered")
    // Uses the cached wrapper held in the property, not the MyTargetView parameter that shadows
    // its name.
    fetchResult.set(DisplayableFetchResult(this.banner))
  }

  override fun onClick(banner: MyTargetView) {
    Logger.debug("MyTargetCachedBannerAd - onClick() triggered")
    this.banner.adDisplay.clickEventStream.sendEvent(true)
  }

  override fun onShow(banner: MyTargetView) {
    Logger.debug("MyTargetCachedBannerAd - onImpression() triggered")
  }
}
