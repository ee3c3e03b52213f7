/*
 * Static lookup from profile connection values to offer-wall ConnectionType, filled once when the
 * class loads.
 */
package ads.mediation;

import com.fyber.fairbid.ads.offerwall.user.ConnectionType;

import java.util.Map;

import base.Pair2;
import collections.Maps;
import profile.ConnectionValue;

public final class ConnectionTypeMapper {
    public static final Map<ConnectionValue, ConnectionType> CONNECTION_TYPE_MAP;

    static {
        // Only three_g and wifi are mapped; any other ConnectionValue has no entry.
        CONNECTION_TYPE_MAP = Maps.mapOf(
                new Pair2<ConnectionValue, ConnectionType>(ConnectionValue.three_g, ConnectionType.CELLULAR),
                new Pair2<ConnectionValue, ConnectionType>(ConnectionValue.wifi, ConnectionType.WIFI)
        );
    }
}
