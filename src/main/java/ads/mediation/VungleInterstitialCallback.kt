/*
 * Turns Vungle PlayAdCallback events for a VungleCachedInterstitialAd into display events. A view
 * sends SUCCESS and then requests interstitial metadata. An error sends an INTERNAL_ERROR result,
 * and the single-argument onAdEnd completes closeListener. A click calls the ad's a(), a start
 * only logs, and the other callbacks do nothing.
 */
package ads.mediation

import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.Logger
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.error.VungleException

internal class VungleInterstitialCallback(
    private val interstitialAd: VungleCachedInterstitialAd
) : PlayAdCallback {

    override fun creativeId(creativeId: String?) {
    }

    override fun onAdClick(id: String) {
        interstitialAd.a()
    }

    override fun onAdEnd(id: String, completed: Boolean, clicked: Boolean) {
    }

    override fun onAdLeftApplication(id: String) {
    }

    override fun onAdRewarded(id: String) {
    }

    override fun onAdStart(id: String) {
        with(interstitialAd) {
            Logger.debug("VungleCachedInterstitialAd - onLoad() triggered")
        }
    }

    override fun onAdViewed(id: String) {
        with(interstitialAd) {
            Logger.debug("VungleCachedInterstitialAd - onImpression() triggered")

            display.run {
                // SUCCESS is sent before the metadata lookup starts, so display success never
                // waits on metadata.
                displayEventStream.sendEvent(DisplayResult.SUCCESS)

                // this@with hands the cached ad itself to the callback, not the display that is
                // the inner receiver.
                interceptor.getMetadataForInstance(
                    Constants.AdType.INTERSTITIAL,
                    instanceId,
                    InterstitialMetadataCallback2(this@with)
                )
            }
        }
    }

    override fun onError(id: String, exception: VungleException) {
        with(interstitialAd) {
            Logger.debug(
                "VungleCachedInterstitialAd - onShowError() triggered - id: $id - message: ${exception.localizedMessage}."
            )

            interstitialAd.display.run {
                // The exception's localized message becomes the error text and
                // VungleErrorConverter supplies the failure reason. The type is INTERNAL_ERROR for
                // every exception.
                displayEventStream.sendEvent(
                    DisplayResult(
                        DisplayResult.Error(
                            DisplayResult.ErrorType.INTERNAL_ERROR,
                            exception.localizedMessage,
                            VungleErrorConverter.toFailureReason(exception)
                        )
                    )
                )
            }
        }
    }

    override fun onAdEnd(id: String) {
        with(interstitialAd) {
            Logger.debug("VungleCachedInterstitialAd - onClose() triggered")

            // Only this overload signals close; the three-argument onAdEnd is empty.
            interstitialAd.display.closeListener.set(true)
        }
    }
}
