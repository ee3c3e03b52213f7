/*
 * Bridges AppLovin banner callbacks into the cached banner's fetch future and display streams. A
 * received ad completes fetchFuture with the cached ad itself. A load failure completes it with a
 * FetchFailure and also pushes a REQUEST_ERROR display result. Clicks emit true on the click
 * stream, and display and hide callbacks do nothing.
 */
package ads.mediation

import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.fyber.fairbid.sdk.mediation.adapter.applovin.AppLovinAdapter

class AppLovinBannerListener(val cachedAd: AppLovinBannerAd) :
    AppLovinAdLoadListener,
    AppLovinAdClickListener, AppLovinAdDisplayListener {

    override fun adReceived(ad: AppLovinAd) {
        cachedAd.fetchFuture.set(DisplayableFetchResult(cachedAd))
    }

    override fun failedToReceiveAd(errorCode: Int) {
        //We should additionally inform the display that we had an error
        cachedAd.fetchFuture.set(DisplayableFetchResult(FetchFailure(AppLovinAdapter.a_2.a(errorCode), "Banner failed to load")))
        // The failure is built again from errorCode so the display error carries both its text
        // form and the failure value.
        val requestFailure = AppLovinAdapter.a_2.a(errorCode)
        cachedAd.adDisplay.displayEventStream.sendEvent(
            DisplayResult(
                DisplayResult.Error(
                    DisplayResult.ErrorType.REQUEST_ERROR,
                    requestFailure.toString(),
                    requestFailure
                )
            )
        )
    }

    override fun adClicked(ad: AppLovinAd) {
        cachedAd.adDisplay.clickEventStream.sendEvent(true)
    }

    override fun adDisplayed(ad: AppLovinAd) {}

    override fun adHidden(ad: AppLovinAd) {}
}
