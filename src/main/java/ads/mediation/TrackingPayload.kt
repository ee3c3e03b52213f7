/*
 * Holds a fresh JSON body per instance and one shared date formatter.
 */
package ads.mediation

import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** The body of a rewarded completion callback, and the date format its hash is salted with. */
class TrackingPayload {
    @JvmField
    val body = JSONObject()

    /**
     * Formats to twelve digits, year through minute, read in UTC whatever the device's zone.
     */
    companion object {
        /** UTC day and time to the minute. */
        @JvmField
        val hashDateFormat = SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }
}
