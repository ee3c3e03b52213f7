/*
 * Builds a new map of app, device and user parameters for the Offer Wall on each getMap call. The
 * values come from the start options, the application context, Build and the helper objects passed
 * in. Optional keys are left out when their source gives nothing.
 */
package ads.mediation

import android.content.Context
import android.os.Build
import com.fyber.fairbid.ads.OfferWall
import com.fyber.fairbid.ads.OfferWallStartOptions
import com.fyber.fairbid.internal.Utils
import com.fyber.fairbid.internal.c_2
import java.util.HashMap
import java.util.Locale

class OfferWallParamsProvider(
    context: Context,
    val idUtils: AdvertisingIdLoader,
    val screenUtils: ScreenInfo,
    val trackingIDsUtils: c_2,
    val genericUtils: Utils,
    val startOptions: OfferWallStartOptions
) : TrackableItem {

    /**
     * Only the application context is kept, so an Activity passed in is not retained.
     */
    val appContext: Context = context.applicationContext

    override fun getMap(): MutableMap<String, Any> {
        val map = HashMap<String, Any>()

        // The Amazon device ID key is added only when running on an Amazon device.
        if (genericUtils.isRunningOnAmazonDevice) {
            val amazonAdvertisingId = idUtils.amazonDeviceId.value
            map["amazon_device_id"] = amazonAdvertisingId
        }

        map["module"] = "Offer Wall"

        map["auto_requesting_enabled"] = false
        map["app_id"] = startOptions.appId
        map["uses_vc"] = startOptions.usesVc

        map["app_name"] = Utils.getAppName(appContext)
        map["app_version"] = appContext.getAppVersionString()
        map["bundle_id"] = appContext.packageName

        map["country_code"] = Utils.getCountryIso(appContext)
        map["device_model"] = Build.MODEL
        map["device_type"] = if (screenUtils.isTablet) "tablet" else "phone"

        val locale = Utils.getLocale(appContext)
        // For example, a locale language of "EN" is stored as "en". When no locale is returned,
        // language_code is left out.
        locale?.run { map["language_code"] = language.lowercase(Locale.US) }

        map["os_name"] = "android"
        map["os_version"] = Build.VERSION.RELEASE

        map["renderer_version"] = "3.43.0"
        map["sdk_version"] = "3.43.0"
        map["emulator"] = genericUtils.isEmulator

        OfferWall.getUserId()?.let {
            map["user_id"] = it
        }

        // When either lookup returns null, its keys are left out. advertising_tracking_enabled
        // stores the negation of enabled, so enabled = true is stored as false.
        idUtils.getAdvertisingIdInfo(5000L)?.run {
            map["AAID"] = name
            map["advertising_tracking_enabled"] = enabled.not()
        }

        idUtils.getAppSetIdInfo(5000L)?.run {
            map["app_set_id"] = key
            // A null or empty scope leaves out app_set_id_scope, but app_set_id is still set.
            if (!value.isNullOrEmpty()) map["app_set_id_scope"] = value
        }

        map["install_id"] = trackingIDsUtils.a()

        return map
    }
}
