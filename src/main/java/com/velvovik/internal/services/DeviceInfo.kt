/*
 * Gathers device and app facts into mutable fields in one collect pass, reading the package
 * manager, system properties, telephony, the screen configuration and the Android ID. Each
 * platform call that can fail is wrapped, so a failure leaves only that field at its default.
 * Several fields, such as the addresses and ad identifiers, are not touched by collect and keep
 * their defaults unless they are set from outside.
 */
package com.velvovik.internal.services

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.velvovik.internal.impl.ManagerBuilderImpl
import java.security.MessageDigest
import java.util.Locale

/**
 * What the SDK knows about the device and the app; filled once by collect.
 */
internal class DeviceInfo {
    /**
     * Set together with dpidMd5 as the same hex digest in upper case, so both stay null when there
     * is no Android ID.
     */
    var testDeviceId: String? = null
    var configHash = 0L
    var ipv4: String? = null
    var ipv6: String? = null
    var country: String? = null
    var countryIso3: String? = null
    var region: String? = null
    var installer: String? = null
    var appName: String? = null
    var appVersion: String? = null
    var userAgent: String = ""
    var doNotTrack = 0
    var ifa: String? = null
    var ifv: String? = null
    var dpidMd5: String? = null
    var deviceType = 4
    var carrier: String = ""
    var secureRequest = 1

    @SuppressLint("HardwareIds")
    fun collect(builder: ManagerBuilderImpl, app: Application) {
        val pm = app.packageManager
        // If the package lookup throws, the label may already be set while the version and
        // configHash keep their defaults.
        try {
            appName = pm.getApplicationLabel(app.applicationInfo).toString()
            @Suppress("DEPRECATION")
            val info = pm.getPackageInfo(app.packageName, 0)
            appVersion = info.versionName
            // The app version code; on API 28+ it is the long code with its high half.
            configHash = if (Build.VERSION.SDK_INT >= 28) info.longVersionCode
            else @Suppress("DEPRECATION") info.versionCode.toLong()
        } catch (e: PackageManager.NameNotFoundException) {
        }
        installer = try {
            @Suppress("DEPRECATION")
            pm.getInstallerPackageName(app.packageName)
        } catch (e: Throwable) {
            null
        }
        userAgent = System.getProperty("http.agent") ?: ""
        carrier = try {
            (app.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
                ?.networkOperatorName ?: ""
        } catch (e: Throwable) {
            ""
        }
        // Uses the smallest width in dp, so rotation does not change the result: 720 gives 5 and
        // 411 gives 4.
        deviceType = if (app.resources.configuration.smallestScreenWidthDp >= 600) 5 else 4
        val androidId = try {
            Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Throwable) {
            null
        }
        // A null or empty ID skips hashing and leaves both derived IDs as they were.
        if (!androidId.isNullOrEmpty()) {
            dpidMd5 = md5(androidId)
            testDeviceId = dpidMd5?.uppercase(Locale.US)
        }
        // A country set earlier is kept, and an empty locale country leaves it null.
        if (country == null) country = Locale.getDefault().country.takeIf { it.isNotEmpty() }
    }

    /**
     * Produces the hex digest of the string's UTF-8 bytes; each byte becomes two lowercase digits,
     * so the result is always 32 characters long.
     */
    private fun md5(value: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(value.toByteArray())
        val result = StringBuilder()
        for (b in digest) result.append(String.format("%02x", b))
        return result.toString()
    }
}
