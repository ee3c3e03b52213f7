/*
 * Describes one mediation ad request: a network name, the event ids that prepare it, an option map
 * with built-in fallbacks, and the RequestParams response. The prepare method builds that response
 * from the network's cached endpoint and hands it to the registry listener for each event id. The
 * copy constructor does not carry the response over, so a copy needs its own prepare call.
 */
package ads.mediation;

import androidx.annotation.NonNull;

import java.util.HashMap;

import c0.AdEventRegistry;
import utils.CacheStore;
import u6.StringUtil;

public final class AdRequest2 {
    public String adUnitId;
    public int[] eventIds;
    public String placement;
    public RequestParams response;
    public HashMap options;
    public String networkName;

    /** A request to the endpoint cached under {@code networkName}, prepared by the registry's listeners of {@code eventIds}. */
    public AdRequest2(String networkName, int... eventIds) {
        this.networkName = networkName;
        this.eventIds = eventIds;
    }

    /**
     * Copies the id, network name and the same eventIds array reference; placement and response
     * are not copied. Options go into a fresh HashMap, so later putOption calls on either request
     * leave the other's map alone.
     */
    public AdRequest2(AdRequest2 adRequest) {
        this.adUnitId = adRequest.adUnitId;
        this.networkName = adRequest.networkName;
        this.eventIds = adRequest.eventIds;
        if (StreamUtils.isNotEmpty(adRequest.options)) {
            this.options = new HashMap(adRequest.options);
        }
    }

    /**
     * Keys that StringUtil reports as empty are dropped silently. The map is created on first use,
     * so options stays null until a real key arrives.
     */
    public final void putOption(Object value, String key) {
        if (StringUtil.isNotEmpty(key)) {
            if (this.options == null) {
                this.options = new HashMap();
            }
            this.options.put(key, value);
        }
    }

    /**
     * A stored non-null value wins. Otherwise CLOSE_ON_REDIRECT falls back to false,
     * NOTIFY_USER_ON_REWARD falls back to true, and any other key yields null. The cast is
     * unchecked, so the caller's T must match the stored type.
     */
    public final <T> T getOption(@NonNull String key) {
        HashMap hashMap = this.options;
        if (hashMap != null && hashMap.get(key) != null) {
            return (T) this.options.get(key);
        }
        com.fyber.c_2 sdk = com.fyber.b_2.a();

        sdk.getClass();
        if (key.equals("CLOSE_ON_REDIRECT")) {
            com.fyber.b_2.a_2 defaults = sdk.a;
            defaults.getClass();
            return (T) Boolean.FALSE;
        }
        if (key.equals("NOTIFY_USER_ON_REWARD")) {
            sdk.a.getClass();
            return (T) Boolean.TRUE;
        }
        return null;
    }

    public final void prepare() {
        String network = this.networkName;
        String cachedValue = null;

        CacheStore store = CacheStore.instance;
        store.getClass();
        if (StringUtil.isEmpty(null)) {
            cachedValue = store.getEndpoints().get(network);
        }

        // The response has to exist before the loop below, because every listener receives it.
        InstallRequest installRequest = new InstallRequest(cachedValue, com.fyber.b_2.a().d);
        this.response = new RequestParams(installRequest);

        if (com.fyber.b_2.a().d != SdkSettings.EMPTY) {
            AdEventRegistry registry = com.fyber.b_2.a().f;
            RequestParams requestParams = this.response;
            registry.getClass();
            int[] ids = this.eventIds;
            if (ids != null) {
                // Listeners are called in eventIds order, once per id, including repeated ids.
                for (int eventId : ids) {
                    ((AdEventListener) registry.listeners.get(eventId)).onAdEvent(this, requestParams);
                }
            }
        }
        RequestParams requestParams2 = this.response;
        // The name is read after the listeners run, so it reflects the client as they left it.
        requestParams2.name = requestParams2.client.getName();
    }
}
