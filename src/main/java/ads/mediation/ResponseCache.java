/*
 * Holds a raw map of cached virtual currency entries. Each CacheEntry pairs a success response
 * with its expiry Calendar. Also provides a shared unknown-error value with code 4 and a fallback
 * helper for strings.
 */
package ads.mediation;

import java.util.Calendar;
import java.util.HashMap;

import currencyresponse.VirtualCurrencyServerError;
import u6.StringUtil;

public final class ResponseCache {
    public static final VirtualCurrencyServerError UNKNOWN_ERROR =
        new VirtualCurrencyServerError(4,
            "Unknown error"
        );

    public final HashMap entries = new HashMap();

    public static String firstNonEmpty(String value, String fallback) {
        // Returns value unless StringUtil reports it empty, e.g. ("abc", "x") gives "abc".
        return !StringUtil.isNotEmpty(value) ? fallback : value;
    }

    public final class CacheEntry {
        public Calendar expiresAt;
        public currencyresponse.VirtualCurrencySuccessResponse response;
    }
}
