/*
 * Holds a singleton instance and, separately, one static insertion-ordered LinkedHashSet.
 */
package ads.mediation;

import java.util.LinkedHashSet;

public final class SharedRegistry {
    public static final SharedRegistry instance = new SharedRegistry();

    public static final LinkedHashSet registry = new LinkedHashSet();
}
