/*
 * Reads the app's version name from the package manager. Any failure of the lookup becomes null,
 * and the extension turns null into an empty string.
 */
package ads.mediation

import android.content.Context

/**
 * The app's version name as its package says.
 */
object AppVersionUtils {
    @JvmStatic
    fun getAppVersion(context: Context): String? =
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull()
}

/** The app's version name, empty when the package has none. */
fun Context.getAppVersionString(): String = AppVersionUtils.getAppVersion(this).orEmpty()
