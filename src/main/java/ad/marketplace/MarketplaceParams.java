/*
 * Builds the JSON entry for one spot's auction request from values gathered by the server API, and
 * keeps per-spot state for later steps. buildParams fills a flat map, then buildJson turns
 * selected keys into typed JSON sections through parseValue and the ParamKey table. As a side
 * effect it stores a config object in spotConfigs, and any GDEM signal in gdemSignals, under
 * spotId. AdLoadTask later reads the config back by the controller's spot id, so spotId must be
 * set before buildParams runs.
 */
package ad.marketplace;

import android.text.TextUtils;

import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.config.global.s_2;
import com.fyber.inneractive.sdk.util.IAlog;

import java.util.HashMap;

import marketplace.ParamsProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MarketplaceParams implements ParamsProvider {
  public String spotId;
  public final com.fyber.inneractive.sdk.serverapi.c_2 serverApi;
  public final HashMap<String, s_2> spotConfigs = new HashMap<>();
  public final HashMap<String, com.fyber.inneractive.sdk.dv.g_2> gdemSignals = new HashMap<>();

  public MarketplaceParams(com.fyber.inneractive.sdk.serverapi.b_2 serverApi) {
    this.serverApi = serverApi;
  }

  /** The server API under the name the auction request reads (c). */
  public com.fyber.inneractive.sdk.serverapi.c_2 getC() {
    return serverApi;
  }

  // Converts a raw string into an instance of the given value class, or null
  public static Object parseValue(String value, Object type) {
    if (TextUtils.isEmpty(value)) {
      return null;
    } else {
      String className = type.toString();
      if (TextUtils.equals(className, Integer.class.toString())) {
        try {
          return Integer.valueOf(value);
        } catch (NumberFormatException e) {
        }
      } else {
        if (TextUtils.equals(className, String.class.toString())) {
          return value;
        }

        if (TextUtils.equals(className, Boolean.class.toString())) {
          if (value.equalsIgnoreCase("1")) {
            return Boolean.TRUE;
          }

          if (value.equalsIgnoreCase("0")) {
            return Boolean.FALSE;
          }
        }
      }

      return null;
    }
  }

  /**
   * Reads each key's mapKey from params and writes the parsed value under its jsonKey. A key whose
   * value is absent, empty or unparseable is left out, so the result can be an empty object. For
   * example, {"btry_l": "80"} with KEY_BATTERY_LEVEL gives {"battery_level": 80}. Map values must
   * be Strings or the cast throws.
   */
  public static JSONObject buildJson(HashMap params, ParamKey... keys) {
    JSONObject json = new JSONObject();
    ParamKey[] keyArray = keys;
    int count = keys.length;

    for (int i = 0; i < count; ++i) {
      ParamKey key = keyArray[i];

      try {
        String rawValue = (String) params.get(key.mapKey);
        if (!TextUtils.isEmpty(rawValue)) {
          Object parsed = parseValue(rawValue, key.valueType);
          if (parsed != null) {
            json.put(key.jsonKey, parsed);
          }
        }
      } catch (JSONException e) {
      }
    }

    return json;
  }

  public final JSONObject buildParams() {
    HashMap params = new HashMap();
    com.fyber.inneractive.sdk.serverapi.b_2 adDataServerAPI =
        (com.fyber.inneractive.sdk.serverapi.b_2) serverApi;
    adDataServerAPI.a(params, this.spotId);

    // Build the JSON params now
    JSONObject res = new JSONObject();
    // The client, device and content sections are added even when empty, since buildJson always
    // returns an object.
    JSONObject section = buildJson(params,
                                   ParamKey.KEY_TIME_OF_DAY);

    try {
      res.put("client_params", section);
    } catch (Exception e) {
    }

    section = buildJson(params,
                        ParamKey.KEY_AVAILABLE_DISK_SPACE,
                        ParamKey.KEY_DO_NOT_DISTURB,
                        ParamKey.KEY_AIRPLANE_MODE,
                        ParamKey.KEY_ANDROID_LEVEL,
                        ParamKey.KEY_IS_MUTED,
                        ParamKey.KEY_HEADSET,
                        ParamKey.KEY_BATTERY_CONNECTED,
                        ParamKey.KEY_BATTERY_LEVEL,
                        ParamKey.KEY_BLUETOOTH_CONNECTED,
                        ParamKey.KEY_LOW_POWER_MODE,
                        ParamKey.KEY_DARK_MODE,
                        ParamKey.KEY_TOTAL_DISK_SPACE);

    try {
      res.put("device_params", section);
    } catch (Exception e) {
    }

    section = buildJson(params,
                        ParamKey.KEY_LAST_BUNDLE_SHOWED,
                        ParamKey.KEY_LAST_DOMAIN_SHOWED);

    try {
      res.put("content_params", section);
    } catch (Exception e) {
    }

    // Create ad configuration and initialize it.
    s_2 spotConfig = s_2.b();
    ((HashMap) this.spotConfigs).put(this.spotId, spotConfig);
    spotConfig.a(this.spotId, false);

    JSONArray experiments = spotConfig.d();
    // sdk_experiments is added only when the config reports at least one experiment; a null or
    // empty array leaves the key out.
    if (experiments != null && experiments.length() > 0) {
      section = new JSONObject();

      try {
        section.put("experiments", experiments);
      } catch (Exception e) {
      }

      try {
        res.put("sdk_experiments", section);
      } catch (Exception e) {
      }
    }

    String spotId = this.spotId;
    // This throws NullPointerException here if serverApi is null, before any signal lookup.
    adDataServerAPI.getClass();
    IAConfigManager config = IAConfigManager.M;
    com.fyber.inneractive.sdk.dv.g_2 signal = config.F.a(com.fyber.inneractive.sdk.serverapi.a_2.a(spotId));
    String spotKey = this.spotId;
    // The whole signal is kept in gdemSignals for this spot, but only its query string goes into
    // the JSON.
    if (signal != null) {
      this.gdemSignals.put(spotKey, signal);
      // GDEM:
      String query = signal.a.getQuery();

      try {
        res.put("gdem_signal", query);
      } catch (JSONException e) {
      }
    }

    String version = adDataServerAPI.a("2.2.0");

    try {
      res.put("version", version);
    } catch (JSONException e) {
    }

    // Ignite parameters
    com.fyber.inneractive.sdk.ignite.c_2 igniteData = config.E;
    if (igniteData != null) {
      String igniteVersion = igniteData.d;
      String ignitePackageName = igniteData.c;
      section = new JSONObject();
      // ignite_params is written only when both the version and the package name are non-empty.
      // Otherwise the section built here is dropped.
      if (!TextUtils.isEmpty(igniteVersion) && !TextUtils.isEmpty(ignitePackageName)) {
        try {
          section.put("version", igniteVersion);
        } catch (JSONException e) {
        }

        try {
          section.put("package_name", ignitePackageName);
        } catch (JSONException e) {
        }

        try {
          res.put("ignite_params", section);
        } catch (Exception e) {
        }
      }
    }

    IAlog.a("getMarketplaceEntry:Json object - %s", res.toString());

    return res;
  }

  /**
   * Gives each parameter its value class, its JSON name (second argument) and its key in the raw
   * map (third argument). The constructor takes these in a different order from the field
   * declarations.
   */
  public enum ParamKey {
    KEY_AVAILABLE_DISK_SPACE(Integer.class, "available_disk", "dsk_a"),
    KEY_HEADSET(Boolean.class, "headset", "headset"),
    KEY_BATTERY_CONNECTED(Boolean.class, "battery_charging", "btry_c"),
    KEY_BATTERY_LEVEL(Integer.class, "battery_level", "btry_l"),
    KEY_BLUETOOTH_CONNECTED(Boolean.class, "bluetooth_connected", "bt_con"),
    KEY_ANDROID_LEVEL(Integer.class, "d_api", "d_api"),
    KEY_AIRPLANE_MODE(Boolean.class, "apnm", "apnm"),
    KEY_DO_NOT_DISTURB(Boolean.class, "dnd", "dnd"),
    KEY_IS_MUTED(Boolean.class, "is_muted", "is_muted"),
    KEY_TOTAL_DISK_SPACE(Integer.class, "total_disk", "dsk_t"),
    KEY_TIME_OF_DAY(Integer.class, "time_difference", "tod"),
    KEY_LOW_POWER_MODE(Boolean.class, "low_power_mode", "low_power_mode"),
    KEY_DARK_MODE(Boolean.class, "dark_mode", "dark_mode"),

    KEY_LAST_DOMAIN_SHOWED(String.class, "last_adomain", "ldomain"),
    KEY_LAST_BUNDLE_SHOWED(String.class, "last_bundle", "lbundle"),
    KEY_IGNITE_VERSION(String.class, "version", "ignitev"),
    KEY_IGNITE_PACKAGE_NAME(String.class, "package_name", "ignitep");

    public final String jsonKey;
    public final String mapKey;
    public final Object valueType;

    ParamKey(Class valueType, String jsonKey, String mapKey) {
      this.jsonKey = jsonKey;
      this.mapKey = mapKey;
      this.valueType = valueType;
    }
  }
}
