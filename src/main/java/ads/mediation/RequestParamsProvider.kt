/*
 * Builds the request parameter map of device, app, user and advertising details from scratch on
 * every getMap call. Values come from the injected id, screen, tracking and utility helpers and
 * from static SDK and platform sources. Some keys are written unconditionally, even when their
 * value is null. Others are added only when their source yields something.
 */
package ads.mediation

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.fyber.fairbid.FairBid
import com.fyber.fairbid.internal.TrackingIDsUtils
import com.fyber.fairbid.internal.Utils
import com.fyber.fairbid.user.UserInfo
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import java.util.HashMap
import java.util.Locale

internal class RequestParamsProvider(
    context: Context,
    private val idUtils: IdUtils,
    private val screenUtils: ScreenInfo,
    private val trackingIDsUtils: TrackingIDsUtils,
    private val genericUtils: Utils,
    private val fairBidStartOptions: FairBidStateHolder
) : TrackableItem {
    /**
     * Keeps the application context rather than the passed one, so the provider does not hold on
     * to an activity.
     */
    private val appContext = context.applicationContext


    override fun getMap(): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        // The Amazon device id is added only when running on an Amazon device.
        if (genericUtils.isRunningOnAmazonDevice()) {
            map["amazon_device_id"] = idUtils.amazonDeviceId.value
        }
        map["module"] = "FairBid"

        map["auto_requesting_enabled"] = fairBidStartOptions.isInitialized.get()
        map["app_id"] = FairBid.getAppId()
        val appName = Utils.getAppName(appContext)
        map["app_name"] = appName
        map["app_version"] = AppVersionUtils.getAppVersion(appContext)
        map["bundle_id"] = appContext.packageName
        map["country_code"] = Utils.getCountryIso(appContext)
        map["device_model"] = Build.MODEL
        map["device_type"] = if (screenUtils.isTablet()) "tablet" else "phone"
        // language_code is omitted when no locale is returned, and it is lowercased with
        // Locale.US.
        Utils.getLocale(appContext)?.also {
            map["language_code"] = it.language.lowercase(Locale.US)
        }
        map["os_name"] = "android"
        map["os_version"] = Build.VERSION.RELEASE
        map["renderer_version"] = InneractiveAdManager.getVersion()
        map["sdk_version"] = "3.43.0"
        map["emulator"] = genericUtils.isEmulator()

        // user_id is omitted when no raw user id is set.
        UserInfo.getRawUserId()?.let { map["user_id"] = it }

        // Each id lookup is given 5000 as its limit. When a lookup returns null, its keys are left
        // out.
        idUtils.getAdvertisingIdInfo(5000L)?.let {
            map["AAID"] = it.advertisingId
            // Tracking is reported as enabled when limit-ad-tracking is off.
            map["advertising_tracking_enabled"] = !it.isLimitAdTrackingEnabled
        }

        idUtils.getAppSetIdInfo(5000L)?.let {
            map["app_set_id"] = it.appSetId
            val scope = it.scope
            // TextUtils.isEmpty treats null as empty too, so a missing scope adds no
            // app_set_id_scope key.
            if (!TextUtils.isEmpty(scope)) {
                map["app_set_id_scope"] = scope
            }
        }

        map["install_id"] = trackingIDsUtils.getInstallId()

        return map
    }
}
