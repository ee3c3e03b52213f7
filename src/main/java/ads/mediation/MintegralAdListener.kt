/*
 * Receives Mintegral SDK callbacks for one banner or one interstitial and turns them into FairBid
 * fetch results and display events on the cached ad passed to the constructor. Load callbacks
 * complete the shared fetchResult future with either the ad itself or a FetchFailure. Click, show
 * and close callbacks push events into the owner's display streams, and impression callbacks
 * request metadata for the owner's unit id. Each handler casts owner to the ad type of its
 * callback group, so banner callbacks need a listener built with a MintegralCachedBannerAd and
 * interstitial callbacks one built with a CachedInterstitialAd; a mismatch throws
 * ClassCastException.
 */
package ads.mediation

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import common.ViewCaster

/**
 * Forwards Mintegral banner and interstitial callbacks to the cached ad that owns this listener
 * and completes its fetch result.
 */
class MintegralAdListener : NewInterstitialListener, BannerAdListener {

    /**
     * Both constructors assign to this field, so both owner kinds are assignable to this type;
     * every handler casts it back to the concrete class.
     */
    val owner: androidx.work.i_2
    /**
     * Passed in by the caller and completed by the load success or failure callbacks.
     */
    val fetchResult: SettableFuture<DisplayableFetchResult>

    constructor(owner: MintegralCachedBannerAd, fetchResult: SettableFuture<DisplayableFetchResult>) {
        this.owner = owner
        this.fetchResult = fetchResult
    }

    constructor(owner: CachedInterstitialAd, fetchResult: SettableFuture<DisplayableFetchResult>) {
        this.owner = owner
        this.fetchResult = fetchResult
    }

    /**
     * ***************************** BANNER *********************
     */


    override fun onLeaveApp(ad: MBridgeIds) {
    }

    override fun showFullScreen(ad: MBridgeIds) {
    }

    override fun closeFullScreen(ad: MBridgeIds) {
    }

    /**
     * Only emits true on the banner's click stream; no fetch or display state changes.
     */
    override fun onClick(ad: MBridgeIds) {
        with(owner as MintegralCachedBannerAd) {
            Logger.debug("MintegralCachedBannerAd - onClick() called")
            adDisplay.clickEventStream.sendEvent(true)
        }
    }

    /**
     * Only logs. The banner view is not released here, unlike on a load failure.
     */
    override fun onCloseBanner(ad: MBridgeIds) {
        with(owner as MintegralCachedBannerAd) {
            Logger.debug("MintegralCachedBannerAd - onClose() called")
        }
    }

    /**
     * Cleans up the banner view before failing the fetch, so a failed load leaves no view content
     * behind. The failure is always UNKNOWN with the SDK message, whatever the cause.
     */
    override fun onLoadFailed(ad: MBridgeIds, message: String) {
        with(owner as MintegralCachedBannerAd) {
            Logger.debug("MintegralCachedBannerAd - onFetchError() called")
            // Cleanup is skipped when no banner view exists.
            bannerView?.apply {
                release()
                bannerContainer?.removeAllViews()
            }

            fetchResult.set(
                DisplayableFetchResult(
                    FetchFailure(
                        RequestFailure.UNKNOWN, message
                    )
                )
            )
        }
    }

    /**
     * The fetch result wraps the cached banner itself, which is the receiver of with.
     */
    override fun onLoadSuccessed(ad: MBridgeIds) {
        with(owner as MintegralCachedBannerAd) {
            Logger.debug("MintegralCachedBannerAd - onLoad() called")
            fetchResult.set(DisplayableFetchResult(this))
        }
    }

    /**
     * Banner impressions only start a metadata lookup for the unit id; unlike the interstitial
     * path, no display event is sent.
     */
    override fun onLogImpression(ad: MBridgeIds) {
        val cachedBannerAd = (owner as MintegralCachedBannerAd)
        Logger.debug("MintegralCachedBannerAd - onImpression() called")
        val type = Constants.AdType.BANNER
        cachedBannerAd.metadataInterceptor.getMetadataForInstance(
            type,
            cachedBannerAd.unitId,
            MintegralBannerMetadataCallback(cachedBannerAd))
    }

    override fun onAdCloseWithNIReward(ids: MBridgeIds?, info: RewardInfo?) {
    }

    /** **********
     * video callbacks
     */

    /**
     * Callback when endcard shown
     */
    override fun onEndcardShow(ad: MBridgeIds?) {
    }

    /**
     * Callback when video played complete
     */
    override fun onVideoComplete(ad: MBridgeIds?) {
    }

    override fun onLoadCampaignSuccess(ad: MBridgeIds?) {
    }

    /**
     * ***************************** INTERSTITIAL *********************
     */

    /**
     * Ad loading failed, you can find the error message from the msg param.
     */
    override fun onResourceLoadFail(ids: MBridgeIds?, msg: String?) {
        // The message is mapped to a RequestFailure by ViewCaster.toRequestFailure, with an empty
        // string used when it is null. The raw, possibly null message is kept as the failure text.
        with(owner as CachedInterstitialAd) {
            Logger.debug("MintegralCachedInterstitialAd - onFetchError() triggered - ${msg ?: ""}.")
            fetchResult.set(
                DisplayableFetchResult(
                    FetchFailure(
                        ViewCaster.toRequestFailure(msg ?: ""), msg
                    )
                )
            )
        }
    }

    /**
     * Ad loaded successfully
     */
    override fun onResourceLoadSuccess(ids: MBridgeIds?) {
        with(owner as CachedInterstitialAd) {
            Logger.debug("MintegralCachedInterstitialAd - onLoad() triggered")
            fetchResult.set(DisplayableFetchResult(this))
        }
    }

    /**
     * Called when the ad is clicked
     */
    override fun onAdClicked(ids: MBridgeIds?) {
        with(owner as CachedInterstitialAd) {
            Logger.debug("MintegralCachedInterstitialAd - onClick() triggered")
            display.clickEventStream.sendEvent(true)
        }
    }

    /**
     * Called when the interstitial ad fails to show.
     */
    override fun onShowFail(ids: MBridgeIds?, msg: String?) {
        // Show failures always report INTERNAL_ERROR with RequestFailure.INTERNAL, and a null
        // message becomes an empty string.
        with(owner as CachedInterstitialAd) {
            Logger.debug("MintegralCachedInterstitialAd - onShowError() triggered - ${msg ?: ""}.")
            display.displayEventStream.sendEvent(
                DisplayResult(
                    DisplayResult.Error(
                        DisplayResult.ErrorType.INTERNAL_ERROR, msg ?: "", RequestFailure.INTERNAL
                    )
                )
            )
        }
    }

    /**
     * The ad is shown successfully
     */
    override fun onAdShow(ids: MBridgeIds?) {
        // SUCCESS goes to the display stream before the metadata request is made.
        with(owner as CachedInterstitialAd) {
            Logger.debug("MintegralCachedInterstitialAd - onImpression() triggered")
            display.displayEventStream.sendEvent(DisplayResult.SUCCESS)
            val type = Constants.AdType.INTERSTITIAL
            metadataInterceptor.getMetadataForInstance(
                type,
                unitId,
                MintegralInterstitialMetadataCallback(this)
            )
        }
    }

    /**
     * Called when the ad is closed
     */
    override fun onAdClose(ids: MBridgeIds?, info: RewardInfo?) {
        // Closing sets closeListener to true; the reward info is ignored.
        with(owner as CachedInterstitialAd) {
            Logger.debug("MintegralCachedInterstitialAd - onClose() triggered")
            display.closeListener.set(true)
        }
    }
}
