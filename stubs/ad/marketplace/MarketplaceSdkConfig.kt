// Stand-in for the DT Exchange (marketplace) SDK's request side: its config holds the exchange answers by spot, a request loads the spot's answer once the config is ready; a spot's load controller (AdController) and loaded ad (ExchangeAd).
package ad.marketplace

import marketplace.MarketplaceCachedAd
import marketplace.MarketplaceConfig
import marketplace.MarketplaceLoadListener
import com.fyber.inneractive.sdk.config.IAConfigManager
import org.json.JSONObject

/** The marketplace SDK's config: [requestHandler] holds the exchange answers (markup) by spot id. */
class MarketplaceSdkConfig(val requestContext: MarketplaceParams?) : MarketplaceConfig, ads.mediation.bridge.MarketplaceConfig {
    val requestHandler = HashMap<String, String>()

    /** The same answers as the rewarded request takes them. */
    val sdkContext: MutableMap<String, String>
        get() = requestHandler

    /** The SDK version a banner request sends. */
    val sdkVersion: String
        get() = com.fyber.inneractive.sdk.external.InneractiveAdManager.getVersion()

    /** The request parameters (the signals kept by spot) a banner request reads. */
    val requestParameters: MarketplaceParams
        get() = requestContext!!
}

/** A request that goes out once the SDK configuration has loaded. */
interface MarketplaceRequest {
    fun send()
}

/** An interstitial request for [spotId]: sending it loads the spot's exchange answer. */
class MarketplaceInterstitialRequest(
    val spotId: String,
    val adUnitConfig: JSONObject?,
    val adData: Map<String, String>?,
    val requestContext: MarketplaceParams?,
    val listener: MarketplaceLoadListener,
    val answers: MutableMap<String, String>
) : MarketplaceRequest {
    override fun send() {
        // Removes the spot's markup, so each stored answer serves one request only; the real SDK
        // fetches each ad from its server instead of reading a local map.
        val markup = answers.remove(spotId)
        if (markup.isNullOrEmpty()) listener.onFailed("No ad for spot $spotId") else listener.onLoaded(MarketplaceCachedAd(markup))
    }
}

/** Sends [request] once the SDK configuration has loaded. */
class MarketplaceConfigListener(val request: MarketplaceRequest, val listener: Any) :
    IAConfigManager.ConfigListener {
    override fun onConfigLoaded() = request.send()
}

/** A rewarded request for [spotId]: sending it loads the spot's exchange answer. */
class MarketplaceLoadRequest(
    val spotId: String,
    val extras: JSONObject?,
    val keywords: Map<String, String>?,
    val listener: marketplace.RewardedLoadListener,
    val answers: MutableMap<String, String>
) : MarketplaceRequest {
    override fun send() {
        // Uses the same one-time answers, but reports a miss as a result with a null ad and an
        // error text, not as a failure call.
        val markup = answers.remove(spotId)
        listener.onAdLoaded(
            if (markup.isNullOrEmpty()) marketplace.AdLoadResult(null, "No ad for spot $spotId")
            else marketplace.AdLoadResult(ads.mediation.bridge.MarketplaceRewardedAdImpl(markup), null)
        )
    }
}

/** A loaded marketplace banner: attached to its container, it shows there and reports to [callbacks.AdCallback]. */
interface BannerAd {
    fun attach(container: android.view.ViewGroup, callback: callbacks.AdCallback)
    fun canRefresh(): Boolean
    fun destroy()
    fun getAdWidth(): Int
    fun getAdHeight(): Int
}
/** One spot's load (AdLoadTask, ResponseHandler): its params, the loaded ad, or the load's error told to the listener. */
open class AdController(@JvmField val spotId: String?, @JvmField val paramsProvider: marketplace.ParamsProvider?) {
    /** Show and skip the privacy alert. */
    @JvmField
    var enableDisplayAndSkipOfPrivacyAlert = false

    @JvmField
    var loadedAd: ExchangeAd? = null

    @JvmField
    var gdemSignal: com.fyber.inneractive.sdk.dv.g_2? = null

    open fun onAdLoaded(ad: ExchangeAd?) {
        loadedAd = ad
    }

    open fun reportError(error: marketplace.LoadError, listener: marketplace.LoadListener?) {
        listener?.onError(error)
    }
}

/** A loaded exchange ad: its unit controller and content. */
class ExchangeAd(
    @JvmField val unitController: com.fyber.inneractive.sdk.external.InneractiveUnitController<*>?,
    @JvmField val content: com.fyber.inneractive.sdk.flow.q_2?
)
