package ads.mediation;

import java.util.Map;

/**
 * Supplies a map whose value type is left open.
 */
public interface MapProvider {
    Map<String, ?> getMap();
}
