/*
 * Builds a DefaultValueConfigurator with one AdTypeConfig each for interstitial, rewarded and
 * banner, read from an empty JSON object. It then applies the given AdConfigSet as the fallback
 * defaults. A cycle in that chain does not stop construction.
 */
package ads.mediation;

import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.internal.Logger;

import org.json.JSONObject;

public final class MediationConfig2 extends ChainedValueStore {

    public final DefaultValueConfigurator config;

    public MediationConfig2(AdConfigSet defaultValues) {
        super();

        // the per ad type settings are read from an empty configuration
        JSONObject defaultConfig = new JSONObject();

        DefaultValueConfigurator config = new DefaultValueConfigurator();

        // Entries are keyed by the AdType constant names, for example "INTERSTITIAL", so lookups
        // must use the same name() strings.
        String interstitialKey = Constants.AdType.INTERSTITIAL.name();
        AdTypeConfig defaults = new AdTypeConfig(null, null);
        // The JSON object is empty, so optJSONObject returns null here and for rewarded and
        // banner. Each AdTypeConfig is therefore built from null.
        config.put$fairbid_sdk_release(interstitialKey, new AdTypeConfig(defaultConfig.optJSONObject("interstitial"), null));
        config.put$fairbid_sdk_release(Constants.AdType.REWARDED.name(), new AdTypeConfig(defaultConfig.optJSONObject("rewarded"), null));
        config.put$fairbid_sdk_release(Constants.AdType.BANNER.name(), new AdTypeConfig(defaultConfig.optJSONObject("banner"), null));

        if (defaultConfig.has("start_timeout")) {
            config.put$fairbid_sdk_release("start_timeout", defaultConfig.optLong("start_timeout"));
        }

        this.config = config;

        // If applyDefaults throws ChainCycleException, it is only logged at debug level.
        // Construction still completes, but with no default fallback values.
        try {
            this.config.applyDefaults(defaultValues);
        } catch (ChainedValueStore.ChainCycleException e) {
            Logger.debug("There's not gonna be a default fallback value for the non configured Network Instance");
        }
    }

}
