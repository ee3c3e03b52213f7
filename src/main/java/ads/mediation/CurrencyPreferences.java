/*
 * Lazily created, process-wide holder that reads the default currency id from the
 * "FyberPreferences" shared preferences. The preference key is made per app, using the app id from
 * the SDK settings.
 */
package ads.mediation;

import android.content.Context;
import android.content.SharedPreferences;

public final class CurrencyPreferences {

    public static CurrencyPreferences                  instance;
    public final   SharedPreferences                   prefs;
    public final   SdkSettings                         sdkConfig;

    public CurrencyPreferences(Context context) {
        this.prefs = context.getSharedPreferences("FyberPreferences", 0);
        this.sdkConfig = com.fyber.b_2.a().d;
    }

    /**
     * Double-checked locking: only the first caller's Context builds the instance, and later calls
     * return it whatever context they pass.
     */
    public static CurrencyPreferences getInstance(Context context) {
        if (instance == null) {
            synchronized (CurrencyPreferences.class) {
                if (instance == null) {
                    instance = new CurrencyPreferences(context);
                }
            }
        }
        return instance;
    }

    public final String getDefaultCurrencyId() {
        // For example, app id "abc" gives the key "DEFAULT_CURRENCY_ID_KEY_abc".
        String defaultCurrencyKey = "DEFAULT_CURRENCY_ID_KEY_" + sdkConfig.appId;
        // If nothing is stored under that key, the result is the empty string.
        return prefs.getString(defaultCurrencyKey, "");
    }
}
