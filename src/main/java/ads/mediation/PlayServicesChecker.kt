package ads.mediation

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * The check runs once on first access and the answer is kept for the life of this object.
 */
class PlayServicesChecker(val context: Context) {
    /**
     * @return true if Google Play Services is installed on the device and up to date. Otherwise false
     */
    val isPlayServicesAvailable by lazy {
        // Any result other than SUCCESS, such as missing, outdated or disabled services, gives
        // false.
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }
}
