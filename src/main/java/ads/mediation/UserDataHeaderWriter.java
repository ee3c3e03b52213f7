/*
 * Acts on an outgoing request according to mode. Modes 0 and 1 each switch on one client option
 * and never read user data. Any other mode attaches the shared UserData as an X-User-Data
 * parameter. If that data is marked changed, the location is refreshed first, from the newest
 * last-known fix across the location source's providers. Every entry is then encoded into a URL
 * query and the changed flag is cleared, so later calls reuse the cached query until the data
 * changes again.
 */
package ads.mediation;

import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.text.TextUtils;

import com.fyber.SdkCore;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

import userdata.UserData;
import util.InstallLog;
import u6.StringUtil;

public final class UserDataHeaderWriter implements AdEventListener {
    public final int mode;

    public UserDataHeaderWriter(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onAdEvent(AdRequest2 adRequest, RequestParams outgoingRequest) {
        switch (mode) {
            case 0:
                outgoingRequest.client.optionEnabled = true;
                return;
            case 1:
                outgoingRequest.client.alternateOptionEnabled = true;
                return;
            default:
                UserData userData = UserData.instance;
                if (userData.changed) {
                    InstallLog.debug("User", "User data has changed, recreating...");

                    LocationSource locationSource = SdkCore.getInstance().locationSource;
                    if (locationSource != null) {
                        LocationManager locationManager = locationSource.locationManager;
                        // The providers are queried only when no explicit location is set, a
                        // location manager exists, and the next check time is unset or has passed.
                        if (userData.location == null && locationManager != null) {
                            Calendar now = Calendar.getInstance();
                            if (userData.nextLocationCheck == null || now.after(userData.nextLocationCheck)) {
                                // The fix with the latest time wins across providers; a provider
                                // that throws SecurityException is logged and skipped while the
                                // others are still queried.
                                for (String provider : (LinkedList<String>) locationSource.providers) {
                                    try {
                                        Location location = locationManager.getLastKnownLocation(provider);
                                        if (location != null) {
                                            if (userData.lastKnownLocation == null || userData.lastKnownLocation.getTime() < location.getTime()) {
                                                userData.lastKnownLocation = location;
                                            }
                                        }
                                    } catch (SecurityException e) {
                                        InstallLog.debug("User", "Location permission not accepted");
                                    }
                                }
                                if (userData.lastKnownLocation != null) {
                                    Calendar now_Cal = Calendar.getInstance();
                                    // Calendar field 5 is DAY_OF_MONTH, so this moves now_Cal one
                                    // day back; a fix 20 hours old passes the check below, while
                                    // one 30 hours old does not.
                                    now_Cal.add(5, -1);
                                    // Only locations from the last day are used; the next refresh is allowed after ten minutes
                                    if (userData.lastKnownLocation.getTime() > now_Cal.getTimeInMillis()) {
                                        Location lastLocation = userData.lastKnownLocation;
                                        if (lastLocation != null) {
                                            // Format 0 is Location.FORMAT_DEGREES, which writes
                                            // decimal degrees.
                                            userData.setValue(Location.convert(lastLocation.getLatitude(), 0), "lat");
                                            userData.setValue(Location.convert(lastLocation.getLongitude(), 0), "longt");
                                        } else {
                                            userData.remove("lat");
                                            userData.remove("longt");
                                        }
                                        // now is the Calendar taken before the provider loop; it
                                        // is stored first and then advanced by field 12, MINUTE,
                                        // and the shift still reaches the stored next check
                                        // because both refer to the same object. A stale fix
                                        // leaves the next check untouched.
                                        userData.nextLocationCheck = now;
                                        now.add(12, 10);
                                    }
                                }
                            }
                        }
                    }

                    Uri.Builder builder = new Uri.Builder();
                    for (Map.Entry<String, Object> entry : userData.entrySet()) {
                        String str = entry.getKey();
                        Object value = entry.getValue();
                        // Dates become year/month/day strings and string arrays are comma-joined,
                        // so {"a","b"} is sent as a,b; other values use toString.
                        if (value instanceof Date)
                            value = String.format(Locale.ENGLISH, "%tY/%tm/%td", value, value, value);
                        else if (value instanceof String[])
                            value = TextUtils.join(",", (String[]) value);
                        builder.appendQueryParameter(str, value.toString());
                    }
                    userData.encodedQuery = builder.build().getEncodedQuery();
                    InstallLog.debug("User", "User data - " + userData.encodedQuery);
                    userData.changed = false;
                }

                String userDataString = userData.encodedQuery;
                if (StringUtil.isNotEmpty("X-User-Data")) {
                    // The cached query is sent even on calls where nothing was re-encoded.
                    outgoingRequest.params.put("X-User-Data", userDataString);
                }
                Location location = UserData.instance.location;
                return;
        }
    }
}
