// Stand-in for the DT Exchange SDK's server API parameters (serverapi.a_2 / b_2 / c_2): what it tells the auction about the device and the spot.
package com.fyber.inneractive.sdk.serverapi

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.fyber.inneractive.sdk.util.l_2
import java.util.TimeZone

/** The server API base. */
open class c_2

/** The ad data server API: device, carrier and app values, and the raw params of a spot. */
class b_2 : c_2() {
    private val telephony: TelephonyManager?
        get() = l_2.context()?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?

    /** Carrier name. */
    fun a(): String = telephony?.networkOperatorName ?: ""

    /** Device model. */
    fun b(): String = Build.MODEL ?: ""

    /** Mobile country code. */
    fun c(): String = telephony?.networkOperator?.take(3) ?: ""

    /** Mobile network code. */
    fun d(): String = telephony?.networkOperator?.drop(3) ?: ""

    /** The app's version. */
    fun f(): String = l_2.context()?.let { runCatching { it.packageManager.getPackageInfo(it.packageName, 0).versionName }.getOrNull() } ?: ""

    /** The version string sent with the params. */
    fun a(version: String): String = version

    /** Fills the raw params of a spot (keys as MarketplaceParams.ParamKey.mapKey). */
    fun a(params: MutableMap<Any?, Any?>, spotId: String?) {
        params["d_api"] = Build.VERSION.SDK_INT.toString()
        params["tod"] = (TimeZone.getDefault().rawOffset / 60000).toString()
    }

    companion object {
        /** Supported API frameworks, protocols and mime types (none declared here). */
        @JvmField
        var c: List<Int>? = null

        @JvmField
        var d: List<Int>? = null

        @JvmField
        var e: List<String>? = null
    }
}

/** Spot keys. */
object a_2 {
    @JvmStatic
    fun a(spotId: String?): String = "spot_" + spotId
}
