/*
 * Cached banner ad for the marketplace SDK. b builds a BannerRequest from the spot id, the adapter
 * and network configuration, and the bridge's sdkVersion and requestParameters. It attaches any
 * custom signals stored for the spot, registers a MarketplaceConfigListener holding the request
 * and listener with IAConfigManager, and then calls IAConfigManager.a(). The load outcome reaches
 * placementDetailsFuture through MarketplaceBannerListener. show always proceeds and hands its
 * work to the executor.
 */
package ads.mediation

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.internal.ActivityProvider
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.fyber.inneractive.sdk.config.IAConfigManager
import com.fyber.inneractive.sdk.util.IAlog

import java.util.concurrent.ExecutorService

import org.json.JSONObject

import ad.bridge.BannerRequest
import ad.marketplace.MarketplaceConfigListener as ConfigLoadedListener
import ad.marketplace.MarketplaceSdkConfig as MarketplaceSdkBridge
import ad.marketplace.BannerAd
import ad.marketplace.MarketplaceSdkConfig
import androidx.activity.SwitchRunnable
import androidx.work.i_2
import app.adapter.MarketplaceBannerListener

class MarketplaceCachedBannerAd(
    val activityProvider: ActivityProvider,
    private val executor: ExecutorService,
    private val spotId: String,
    private val marketplaceBridge: MarketplaceSdkConfig,
    val display: AdDisplay
) : i_2() {

    var bannerAd: BannerAd? = null

    override fun b(
        placementDetailsFuture: SettableFuture<DisplayableFetchResult>,
        adapterConfig: JSONObject?,
        networkConfiguration: Map<String, String?>?
    ) {
        Logger.debug("MarketplaceCachedBannerAd - load() called")

        // The one listener object goes into both the request and the config listener, so both
        // report into the same placementDetailsFuture.
        val adListener = MarketplaceBannerListener(this, placementDetailsFuture)

        (marketplaceBridge as MarketplaceSdkBridge).run {
            IAlog.a("Request Banner with spotId = %s", spotId)
            val request = BannerRequest(
                spotId,
                adapterConfig,
                networkConfiguration,
                sdkVersion,
                adListener,
                requestParameters
            )
            val params = requestParameters
            // Looked up and removed by requestParameters' spotId, not by the spotId given to this
            // ad. Each stored signal set is used by one request, and a later request for that spot
            // gets none unless new ones are stored.
            val signals = params.gdemSignals[params.spotId]
            params.gdemSignals.remove(params.spotId)
            // When no signals were stored, the request keeps whatever customSignals BannerRequest
            // starts with.
            if (signals != null) {
                request.customSignals = signals
            }
            IAConfigManager.addListener(ConfigLoadedListener(request, adListener))
            IAConfigManager.a()
        }
    }

    /**
     * Always true, even while bannerAd is null, so show never sends NOT_READY.
     */
    override fun isAvailable() = true

    override fun show(): AdDisplay {
        Logger.debug("MarketplaceCachedBannerAd - show() called")

        // Only submits the task, so show returns display before that task runs.
        executor.execute(SwitchRunnable(this, 15))

        return display
    }
}
