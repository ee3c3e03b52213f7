/*
 * Picks one of three outcomes for a banner's DisplayResult. A success with an available view calls
 * onLoad on the primary and then the secondary listener. A success without a view, unless the
 * banner was destroyed, requests a retry and calls onError on both listeners. A failed result is
 * passed to notifyBannerError. Nothing happens for a cancelled mediation request.
 */
package ads.mediation

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.ads.banner.BannerError
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.common.lifecycle.EventStream
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.mediation.request.MediationRequest

/**
 * Notifies the banner listeners once the banner display result arrives
 */
class BannerDisplayListener(
    private val mediationRequest: MediationRequest,
    private val bannerController: BannerShowEventListener,
    private val placementId: Int,
    private val display: PlacementShow,
    private val lifecycleEvent: AdLifecycleEventStream.AdShowEvent
) : EventStream.EventListener<DisplayResult> {
    override fun onEvent(it: DisplayResult) {
        val currentMediationRequest = mediationRequest
        val bannerController = bannerController
        val lifecycleEvent = lifecycleEvent

        // Checked before looking at the result, so a cancelled request gets neither load nor error
        // callbacks, even for a successful display.
        if (currentMediationRequest.isCancelled) {
            return
        }

        if (it.isSuccess) {
            val bannerView = it
                .takeIf { it.isSuccess && it.bannerWrapper?.isViewAvailable() ?: false }
                ?.bannerWrapper
            if (bannerView != null) {
                val secondaryHolder = bannerController.secondaryListenerHolder
                val primaryHolder = bannerController.primaryListenerHolder
                // Either listener may be absent; get() returning null simply skips that listener.
                primaryHolder.listener
                    .get()
                    ?.onLoad(placementId.toString())
                secondaryHolder.otherListener
                    .get()
                    ?.onLoad(placementId.toString())
            } else if (!it.wasBannerDestroyed()) {
                // Reached only for a success whose view is unavailable and whose banner was not
                // destroyed. A destroyed banner with no view produces no callback at all.
                val networkName = display.winnerNetworkModel?.getName() ?: "[unknown]"
                val message =
                    "Something unexpected happened - received " +
                            " AdShowLifecycleEvent: $lifecycleEvent" +
                            " but there's no Banner View from $networkName to be attached on screen"
                val requestError =
                    BannerError(message, RequestFailure.UNKNOWN)
                // The retry is requested before the listeners are told about the error.
                bannerController.autoRequestController
                    .retryRequest(placementId, Constants.AdType.BANNER)

                val secondaryHolder = bannerController.secondaryListenerHolder
                val primaryHolder = bannerController.primaryListenerHolder
                primaryHolder.listener
                    .get()
                    ?.onError(placementId.toString(), requestError)
                secondaryHolder.otherListener
                    .get()
                    ?.onError(placementId.toString(), requestError)
            }
        } else {
            bannerController.notifyBannerError(placementId, it)
        }
    }
}
