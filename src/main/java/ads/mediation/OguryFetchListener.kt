/*
 * Bridges Ogury ad callbacks to one cached ad's fetch future and display streams. Loading
 * completes the fetch with the ad. Display, click and close events feed the ad's display, and
 * display also records that the show happened. Error handling depends on how far the ad has
 * progressed.
 */
package ads.mediation

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.ogury.ed.OguryAdListener
import com.ogury.core.OguryError
import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.internal.Logger
import java.util.concurrent.atomic.AtomicBoolean

open class OguryFetchListener<Ad : CachedAdBase>(
    val fetchResult: SettableFuture<DisplayableFetchResult>,
    val ad: Ad
) : OguryAdListener {
    /**
     * Set when the ad is displayed and never cleared in this class.
     */
    private val showCalled = AtomicBoolean(false)

    override fun onAdLoaded() {
        Logger.debug("${ad.javaClass.simpleName} - onAdLoaded() triggered")
        fetchResult.set(DisplayableFetchResult(ad))
    }

    override fun onAdDisplayed() {
        Logger.debug("${ad.javaClass.simpleName} - onAdDisplayed() triggered")
        showCalled.set(true)
        ad.display.displayEventStream.sendEvent(DisplayResult.SUCCESS)
    }

    override fun onAdClicked() {
        ad.display.clickEventStream.sendEvent(true)
    }

    override fun onAdClosed() {
        Logger.debug("${ad.javaClass.simpleName} - onAdClosed() triggered")
        ad.display.closeListener.set(true)
    }

    /** Before the fetch completes an error fails the fetch; after, it fails the show. */
    override fun onAdError(error: OguryError) {
        Logger.debug("${ad.javaClass.simpleName} - onAdError() triggered - ${error.errorCode} - ${error.message}")
        if (!fetchResult.isDone) {
            // Only two error codes map to specific failures. For example, NO_AD_LOADED becomes
            // NO_FILL, and every other code becomes UNKNOWN.
            val failure = when (error.errorCode) {
                OguryError.NO_AD_LOADED -> RequestFailure.NO_FILL
                OguryError.SDK_NOT_STARTED -> RequestFailure.ADAPTER_NOT_STARTED
                else -> RequestFailure.UNKNOWN
            }
            fetchResult.set(DisplayableFetchResult(FetchFailure(failure, error.message)))
        } else if (!showCalled.get()) {
            ad.display.displayEventStream.sendEvent(DisplayResult(DisplayResult.Error(
                DisplayResult.ErrorType.NOT_READY, error.message, RequestFailure.UNKNOWN)))
        }
    }
}
