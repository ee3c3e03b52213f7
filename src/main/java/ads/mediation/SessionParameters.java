/*
 * Supplies request parameters whose contents depend on sessionType. Type 1 holds a single random
 * session_id in an unmodifiable map. Any other type holds a mutable map seeded with the default
 * time-zone id. For type 0, getParameters also writes the current Unix time in seconds into that
 * map before returning it, so repeated calls overwrite one timestamp entry, and every caller
 * receives the same map instance.
 */
package ads.mediation;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public final class SessionParameters implements ParametersProvider {

    public final Map parameters;
    public final int sessionType;

    public SessionParameters(int sessionType) {
        this.sessionType = sessionType;
        if (sessionType != 1) {
            HashMap map = new HashMap(2);
            this.parameters = map;
            map.put("timezone_id", TimeZone.getDefault().getID());
            return;
        }
        this.parameters = Collections.singletonMap("session_id", UUID.randomUUID().toString());
    }

    private synchronized HashMap putTimestamp() {
        ((HashMap) this.parameters).put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return (HashMap) this.parameters;
    }

    private synchronized Map getBackingMap() {
        return this.parameters;
    }

    @Override
    public final synchronized Map getParameters() {
        switch (this.sessionType) {
            case 0:
                return putTimestamp();
            default:
                return getBackingMap();
        }
    }
}
