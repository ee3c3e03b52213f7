/*
 * Wires default-value providers into a chained store. The whole AdConfigSet backs this store, and
 * the interstitial, rewarded and banner entries, looked up by ad-type name, each get their
 * matching sub-config.
 */
package ads.mediation

import com.fyber.fairbid.internal.Constants
import org.json.JSONObject

class DefaultValueConfigurator : ChainedValueStore() {

    val settings = AdTypeConfig(JSONObject(), null)

    @Throws(ChainCycleException::class)
    fun applyDefaults(provider: AdConfigSet) {
        setDefaultValueProvider(provider)
        get(Constants.AdType.INTERSTITIAL.name, settings).apply {
            setDefaultValueProvider(provider.interstitialConfig)
        }
        get(Constants.AdType.REWARDED.name, settings).apply {
            setDefaultValueProvider(provider.rewardedConfig)
        }
        get(Constants.AdType.BANNER.name, settings).apply {
            setDefaultValueProvider(provider.bannerConfig)
        }
    }

}
