// Stand-in for a myTracker SDK key-value store (an obfuscated internal).
package com.my.tracker.obfuscated;

import java.util.HashMap;
import java.util.Map;

public class q0_2 {
    public final Map<String, String> values = new HashMap<>();

    public static void b(q0_2 store, String key, String value) {
        if (store != null) store.values.put(key, value);
    }
}
