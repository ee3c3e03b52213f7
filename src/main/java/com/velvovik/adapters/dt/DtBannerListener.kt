/*
 * Receives DT Exchange banner events for every placement and routes each one to the agent
 * registered in activeAgents. When no agent owns the placement, it logs an error instead. onShow,
 * not onLoad, completes loading, because onShow carries the impression data the bidder reads.
 * onError destroys the banner, releases the placement and maps the failure to a load-error code.
 */
package com.velvovik.adapters.dt

import android.util.Log
import com.fyber.fairbid.ads.Banner
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.ads.banner.BannerError
import com.fyber.fairbid.ads.banner.BannerListener
import java.util.concurrent.ConcurrentHashMap

internal object DtBannerListener : BannerListener {

    /**
     * DtBannerAgent writes this map when it claims or disposes a placement, and this listener
     * reads it from SDK callbacks; the concurrent map lets both sides use it without extra
     * locking.
     */
    @JvmField
    internal val activeAgents = ConcurrentHashMap<String, DtBannerAgent>()

    override fun onClick(placementId: String) {
        activeAgents[placementId]?.onAdClicked()
    }

    override fun onError(placementId: String, error: BannerError) {
        // The banner is destroyed before the owner lookup, so the SDK banner is removed even when
        // no agent is registered.
        Banner.destroy(placementId)
        val agent = activeAgents.remove(placementId) ?: run {
            Log.e("CAS.AI", "DigitalTurbine banner error with invalid placement: $placementId")
            return
        }

        val message: String?
        val errorCode: Int
        when (error.failure) {
            RequestFailure.BAD_CREDENTIALS,
            RequestFailure.CONFIGURATION_ERROR -> {
                message = error.errorMessage
                errorCode = 6
            }
            RequestFailure.TIMEOUT,
            RequestFailure.NETWORK_ERROR -> {
                message = error.errorMessage
                errorCode = 2
            }
            RequestFailure.CAPPED -> {
                // Capping returns early with its own code and an extra argument, and skips the
                // shared failure call at the end.
                return agent.onAdFailedToLoad(error.errorMessage, 1004, 360)
            }
            // A null failure is handled the same way as NO_FILL.
            RequestFailure.NO_FILL,
            null -> {
                return agent.onAdFailedToLoad(3)
            }
            RequestFailure.UNKNOWN -> {
                // UNKNOWN logs a warning and fails the load as an unclassified error.
                agent.warning(error.errorMessage ?: "UNKNOWN")
                message = error.errorMessage
                errorCode = 0
            }
            else -> {
                message = error.errorMessage
                errorCode = 0
            }
        }
        agent.onAdFailedToLoad(message, errorCode)
    }

    override fun onLoad(placementId: String) {
        activeAgents[placementId]?.log("On Ad loaded. Wait of impression data", true)
                ?: Log.e("CAS.AI", "DigitalTurbine banner load with invalid placement: $placementId")
    }

    override fun onRequestStart(placementId: String) {
    }

    override fun onShow(placementId: String, impressionData: ImpressionData) {
        val agent = activeAgents[placementId] ?: run {
            Log.e("CAS.AI", "DigitalTurbine banner show with invalid placement: $placementId")
            return
        }

        agent.impressionData = impressionData
        agent.creativeIdentifier = impressionData.creativeId
        agent.onAdLoaded()
    }

}
