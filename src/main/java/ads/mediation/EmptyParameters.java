/*
 * ParametersProvider that always returns an empty, immutable map, computed under the instance's
 * lock.
 */
package ads.mediation;

import java.util.Collections;
import java.util.Map;

/**
 * A provider that returns no parameters.
 */
public final class EmptyParameters implements ParametersProvider {

    @Override
    public final synchronized Map<String, String> getParameters() {
        com.fyber.b_2.a().a.getClass();

        return Collections.emptyMap();
    }
}
