/*
 * Builds interstitial, rewarded and banner ad configs from a JSON object, layered over an optional
 * fallback AdConfigSet. The constructor first stores each ad-type sub-object found in the JSON in
 * the inherited store. It then reads each one back through the inherited get and wraps it in an
 * AdTypeConfig, together with the fallback's config for the same ad type. If AdTypeConfig throws
 * JSONException, that ad type gets an empty AdTypeConfig(null, null) and the other two ad types
 * are still built.
 */
package ads.mediation;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdConfigSet extends ChainedValueStore {

    public final AdTypeConfig interstitialConfig;
    public final AdTypeConfig rewardedConfig;
    public final AdTypeConfig bannerConfig;

    public AdConfigSet() {
        throw null;
    }

    public AdConfigSet(JSONObject defaults, AdConfigSet fallback) {
        try {
            if (fallback != null) {
                // The fallback is registered as the default provider before any key is stored or
                // read below.
                setDefaultValueProvider(fallback);
            }

            if (defaults != null) {
                // Only keys that are present are stored. getJSONObject throws JSONException when
                // the value is not a JSON object, and the outer catch rethrows it unchanged.
                if (defaults.has("interstitial")) {
                    put$fairbid_sdk_release("interstitial", defaults.getJSONObject("interstitial"));
                }

                if (defaults.has("rewarded")) {
                    put$fairbid_sdk_release("rewarded", defaults.getJSONObject("rewarded"));
                }

                if (defaults.has("banner")) {
                    put$fairbid_sdk_release("banner", defaults.getJSONObject("banner"));
                }
            }

            // The cast needs the stored value to be a JSONObject or null; any other type raises
            // ClassCastException, which propagates out of the constructor.
            JSONObject interstitialConfig = (JSONObject) get$fairbid_sdk_release("interstitial");
            // With no fallback set, the ad type gets no fallback config either.
            AdTypeConfig interstitialFallback = fallback != null ? fallback.interstitialConfig : null;
            AdTypeConfig tmp1 = null;
            try {
                tmp1 = new AdTypeConfig(interstitialConfig, interstitialFallback);
            } catch (Exception unexpected) {
                // the constructor can throw JSONException without declaring it
                if (!(unexpected instanceof JSONException)) {
                    throw unexpected;
                }
                // On malformed JSON this ad type gets an empty config rather than the fallback's
                // interstitialConfig.
                tmp1 = new AdTypeConfig(null, null);
            }
            this.interstitialConfig = tmp1;

            JSONObject rewardedConfig = (JSONObject) get$fairbid_sdk_release("rewarded");
            AdTypeConfig rewardedFallback = fallback != null ? fallback.rewardedConfig : null;
            AdTypeConfig tmp2 = null;
            try {
                tmp2 = new AdTypeConfig(rewardedConfig, rewardedFallback);
            } catch (Exception unexpected) {
                if (!(unexpected instanceof JSONException)) {
                    throw unexpected;
                }
                tmp2 = new AdTypeConfig(null, null);
            }
            this.rewardedConfig = tmp2;

            JSONObject bannerConfig = (JSONObject) get$fairbid_sdk_release("banner");
            AdTypeConfig bannerFallback = fallback != null ? fallback.bannerConfig : null;
            AdTypeConfig tmp3 = null;
            try {
                tmp3 = new AdTypeConfig(bannerConfig, bannerFallback);
            } catch (Exception unexpected) {
                if (!(unexpected instanceof JSONException)) {
                    throw unexpected;
                }
                tmp3 = new AdTypeConfig(null, null);
            }
            this.bannerConfig = tmp3;
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves the constructor as itself, without being
            // wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
