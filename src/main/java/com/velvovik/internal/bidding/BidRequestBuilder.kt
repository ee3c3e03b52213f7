/*
 * Writes an OpenRTB-style bid request into a JSONStringer as a chain of writer calls. buildRequest
 * opens the root object with the id, device, regs, currency and test sections, and leaves it open.
 * writeApp and writeImp then add their own sections. writeImp opens the imp array and its single
 * object, and closeRequest closes both. writeUser writes the user section. requestId is shared by
 * the request and its impression, and bidFloor is read only when writeImp runs.
 */
package com.velvovik.internal.bidding

import util.ErrorLogger
import android.content.Context
import android.os.Build
import com.velvovik.internal.mediation.RequestTimeout
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.bidding.BidRequestProvider
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import kotlin.math.floor
import kotlin.math.roundToInt
import ads.AdSize
import cas.SdkSettings
import org.json.JSONStringer

internal class BidRequestBuilder(
    val context: Context
) : RequestTimeout(), BidRequestProvider {

    val requestId = UUID.randomUUID().toString()
    /**
     * Written by writeImp rounded down to cents, e.g. 1.239 becomes floor(123.9) / 100 = 1.23.
     */
    var bidFloor = 0.0

    /**
     * Maps any height onto one of three fixed sizes. Above 249 gives 300x250, 90 to 249 gives
     * 728x90, and anything smaller gives 320x50; a height of 100 yields 728x90. A null size writes
     * nothing.
     */
    fun writeBannerFormat(size: AdSize?, stringer: JSONStringer): JSONStringer {
        if (size == null) return stringer
        if (size.height > 249) {
            stringer.key("w").value(300L).key("h").value(250L)
        } else if (size.height > 89) {
            stringer.key("w").value(728L).key("h").value(90L)
        } else {
            stringer.key("w").value(320L).key("h").value(50L)
        }
        return stringer
    }

    /**
     * Raw physical pixels, not scaled by density.
     */
    fun writeScreenSize(stringer: JSONStringer): JSONStringer {
        context.resources.displayMetrics.let {
            stringer.key("w").value(it.widthPixels)
            stringer.key("h").value(it.heightPixels)
        }
        return stringer
    }

    /**
     * Pixels divided by density and rounded, e.g. 1080 px at density 2.625 gives 411.43, written
     * as 411.
     */
    fun writeScreenSizeDp(stringer: JSONStringer): JSONStringer {
        context.resources.displayMetrics.let {
            stringer.key("w").value((it.widthPixels / it.density).roundToInt())
            stringer.key("h").value((it.heightPixels / it.density).roundToInt())
        }
        return stringer
    }

    /**
     * Opens the "app" object and returns with it still open.
     */
    inline fun writeApp(id: String, publisherId: String?, stringer: JSONStringer): JSONStringer {
        with(stringer) {
            key("app").`object`()
            key("id").value(id)
            if (!publisherId.isNullOrEmpty()) {
                key("publisher").`object`()
                    .key("id").value(publisherId)
                    .endObject()
            }
            val bundle = context.applicationContext.packageName
            key("bundle").value(bundle)
            // The store URL is added only when the installer is the Play Store package.
            if (ServiceLocator.deviceInfo.installer == "com.android.vending") {
                key("storeurl").value("https://play.google.com/store/apps/details?id=$bundle")
            }
            key("privacypolicy").value(1L)

            val appName = ServiceLocator.deviceInfo.appName
            if (appName != null) {
                key("name").value(appName)
            }
            val appVersion = ServiceLocator.deviceInfo.appVersion
            if (appVersion != null) {
                key("ver").value(appVersion)
            }
        }
        return stringer
    }

    /**
     * The returned writer has the root object still open, so callers can append further sections.
     */
    fun buildRequest(testTimeout: Int): JSONStringer {
        return JSONStringer()
            .`object`()
            .key("id").value(requestId)
            .let {
                // "at" is written only for a positive testTimeout; 0 or less leaves it out.
                if (testTimeout > 0) {
                    it.key("at").value(testTimeout)
                } else {
                    it
                }
            }
            .key("device")
            .`object`() // device
            .also { device ->
                val info = ServiceLocator.deviceInfo
                // Geo type 2 is set when a country is known, and a targeting location overrides it
                // to 1. With neither, type is omitted. With both, 1 is written.
                var geoType = 0
                device.key("geo").`object`().also { geo ->
                    val country = info.country
                    if (country != null) {
                        geo.key("country").value(country)
                        geoType = 2
                    }
                    SdkSettings.targeting.location?.let {
                        geo.key("lat").value(it.latitude)
                        geo.key("lon").value(it.longitude)
                        geo.key("accuracy").value(it.accuracy)
                        geoType = 1
                    }
                    if (geoType > 0) {
                        geo.key("type").value(geoType)
                    }
                }.endObject()

                device.key("ua").value(info.userAgent)
                // dnt is always 0, and lmt carries the device's doNotTrack value.
                device.key("dnt").value(0L).key("lmt").value(info.doNotTrack)
                info.ipv4?.let { device.key("ip").value(it) }
                info.ipv6?.let { device.key("ipv6").value(it) }
                info.ifa?.let { device.key("ifa").value(it) }
                device.key("devicetype").value(info.deviceType)
                device.key("make").value(Build.MANUFACTURER)
                device.key("model").value(Build.MODEL)
                device.key("os").value("Android")
                device.key("osv").value(Build.VERSION.RELEASE)
                device.key("language").value(Locale.getDefault().language)
                device.key("carrier").value(info.carrier)
                device.key("connectiontype").value(ServiceLocator.connectivity.connectionType())
                // The hashed device id is left out when tagForUnderAge is 1.
                if (ServiceLocator.privacy.tagForUnderAge != 1) {
                    info.dpidMd5?.let { device.key("dpidmd5").value(it) }
                }
                context.resources.displayMetrics.let {
                    device.key("w").value(it.widthPixels)
                    device.key("h").value(it.heightPixels)

                    device.key("pxratio").value(it.density)
                    device.key("ppi").value(it.densityDpi)
                }
                // The ext object is written even when ifv is null, which leaves it empty.
                device.key("ext").`object`()
                    .also { ext ->
                        info.ifv?.let { ext.key("ifv").value(it) }
                    }
                    .endObject() // ext
            }.endObject() // device
            .key("regs").`object`().also { regs ->
                ServiceLocator.privacy.coppa("")?.let { isCoppa ->
                    regs.key("coppa").value(if (isCoppa) 1L else 0L)
                }
                // gdpr is always written as 1 or 0, unlike coppa, which is omitted when unknown.
                regs.key("ext").`object`()
                    .key("gdpr").value(if (ServiceLocator.privacy.isGdprApplicable()) 1L else 0L)
                    .key("us_privacy").value(ServiceLocator.privacy.usPrivacy(""))
                    .endObject()
            }.endObject()
            .key("cur").array().value("USD").endArray()
            .key("tmax").value(2000L)
            .apply {
                // The test flag appears only in test mode and is absent otherwise.
                if (ServiceLocator.testMode) {
                    key("test").value(1L)
                }
            }
    }

    /**
     * Opens the imp array and its first object and leaves both open for format fields;
     * closeRequest closes them.
     */
    inline fun writeImp(
        placementId: String,
        displayManager: String,
        displayManagerVersion: String?,
        stringer: JSONStringer
    ): JSONStringer {
        return stringer.key("imp").array().`object`()
            .key("id").value(requestId)
            .key("tagid").value(placementId)
            .key("displaymanager").value(displayManager)
            .also {
                if (displayManagerVersion != null) {
                    it.key("displaymanagerver").value(displayManagerVersion)
                }
            }
            .key("bidfloor").value(floor(bidFloor * 100.0) / 100.0)
            .key("bidfloorcur").value("USD")
            .key("secure").value(ServiceLocator.deviceInfo.secureRequest)
    }

    /**
     * The user id prefers ServiceLocator.userId. When that is empty, it falls back to the first
     * non-null of ifa, ifv and dpidMd5, and may still write null.
     */
    fun writeUser(stringer: JSONStringer, vararg extra: Pair<String, Any?>): JSONStringer = with(stringer) {
        key("user").`object`().key("id")
        if (ServiceLocator.userId.isNotEmpty()) {
            value(ServiceLocator.userId)
        } else {
            val id = ServiceLocator.deviceInfo.let { it.ifa ?: it.ifv ?: it.dpidMd5 }
            value(id)
        }
        SdkSettings.targeting.let {
            when (it.gender) {
                1 -> key("gender").value("M")
                2 -> key("gender").value("F")
            }

            if (it.age > 0) {
                try {
                    // Year of birth is the current year minus the age; age 30 gives the current
                    // year minus 30.
                    val year = Calendar.getInstance().get(Calendar.YEAR) - it.age
                    key("yob").value(year)
                } catch (e: Throwable) {
                    ErrorLogger.logError(e, "Calculate User year of birth failed: ", e)
                }
            }
        }

        key("ext").`object`()
        // Consent is written only under the "gdpr" regulation and only when a consent value is
        // known.
        if (ServiceLocator.privacy.regulation == "gdpr") {
            ServiceLocator.privacy.gdprConsent("")?.let {
                key("consent").value(if (it) "1" else "0")
            }
        }
        // Extra pairs are appended to user.ext in the order given.
        extra.forEach {
            key(it.first).value(it.second)
        }
        // Only ext is closed here; the user object is still open when the writer is returned.
        endObject() // ext
        this
    }

    /**
     * Closes just the imp object and the imp array, not the root object.
     */
    fun closeRequest(stringer: JSONStringer): JSONStringer {
        return stringer.endObject() // imp
            .endArray()
    }
}
