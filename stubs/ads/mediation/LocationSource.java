// Stand-in for the offer wall SDK's location source: the location manager and the providers it asks.
package ads.mediation;

import android.location.LocationManager;

import java.util.LinkedList;

public final class LocationSource {
    public final LocationManager locationManager;
    public final LinkedList<String> providers = new LinkedList<>();

    public LocationSource(LocationManager locationManager) {
        this.locationManager = locationManager;
    }
}
