/*
 * A repeated key keeps its first position but takes the later value; for example, (a,1), (b,2),
 * (a,3) gives {a=3, b=2}.
 */
package collections;

import java.util.LinkedHashMap;
import java.util.Map;

import base.Pair2;

/**
 * Maps built from pairs, in the pairs' order.
 */
public final class Maps {
    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair2<K, V>... pairs) {
        Map<K, V> map = new LinkedHashMap<>(pairs.length);
        for (Pair2<K, V> pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    private Maps() {
    }
}
