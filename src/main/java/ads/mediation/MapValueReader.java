/*
 * Reads a value from a HashMap with AdResponse.UNKNOWN as the default, choosing the lookup path by
 * Android version.
 */
package ads.mediation;

import android.os.Build;

import java.util.HashMap;

import app.compat.FutureMapCompat;

public final class MapValueReader {

    public static Object getValue(HashMap map, String key) {

        Object o = AdResponse.UNKNOWN;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            o = FutureMapCompat.getOrDefaultUnknown(map, key);
        } else {
            // Below Android P, a missing key and a stored null both give UNKNOWN.
            Object value = map.get(key);
            if (value != null) {
                o = value;
            }
        }

        return o;
    }

}
