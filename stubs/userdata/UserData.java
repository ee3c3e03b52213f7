// Stand-in for the offer wall SDK's user data: the user's values by key, the location state and the cached encoded query.
package userdata;

import android.location.Location;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class UserData {
    public static final UserData instance = new UserData();

    private final Map<String, Object> values = new LinkedHashMap<>();
    public boolean changed = true;
    public Location location;
    public Location lastKnownLocation;
    public Calendar nextLocationCheck;
    public String encodedQuery;

    private UserData() {
    }

    public void setValue(Object value, String key) {
        values.put(key, value);
        changed = true;
    }

    public void remove(String key) {
        if (values.remove(key) != null) {
            changed = true;
        }
    }

    public Set<Map.Entry<String, Object>> entrySet() {
        return values.entrySet();
    }
}
