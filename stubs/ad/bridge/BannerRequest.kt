// Stand-in for the DT Exchange (marketplace) SDK's banner request bridge: sent once the SDK config has loaded, it loads the banner of the exchange answer (the ad unit config's markup).
package ad.bridge

import ad.marketplace.MarketplaceParams
import ad.marketplace.MarketplaceRequest
import org.json.JSONObject

/** A banner request for [spotId]; its [listener] gets the loaded banner or the failure. */
class BannerRequest(
    val spotId: String,
    val adUnitConfig: JSONObject?,
    val networkConfiguration: Map<String, String?>?,
    val sdkVersion: String,
    val listener: p6.b_2,
    val requestParameters: MarketplaceParams
) : MarketplaceRequest {
    /** The signals kept for the spot, attached to the request. */
    var customSignals: com.fyber.inneractive.sdk.dv.g_2? = null

    /**
     * Answers at once from the config's markup, whereas the real SDK requests the ad from its
     * server.
     */
    override fun send() {
        val markup = adUnitConfig?.optString("markup", "").orEmpty()
        if (markup.isEmpty()) listener.a(p6.a_2("No ad for spot $spotId")) else listener.b(p6.e_2(markup))
    }
}
