package ads.mediation;

import java.util.Map;

/**
 * Supplies string parameters as a map.
 */
public interface ParametersProvider {
    Map<String, String> getParameters();
}
