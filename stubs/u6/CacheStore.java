// Stand-in for the offer wall SDK's request cache: cached values by network name.
package u6;

import java.util.HashMap;
import java.util.Map;

public final class CacheStore {
    public static final CacheStore INSTANCE = new CacheStore();
    public final Map<String, String> values = new HashMap<>();

    private CacheStore() {
    }
}
