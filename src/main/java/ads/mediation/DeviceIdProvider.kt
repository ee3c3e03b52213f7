/*
 * Builds a device id from Build.PRODUCT, an underscore and the secure Android id, so product p and
 * id 42 give p_42. It returns unknown when either part is null, and also when the SDK context is
 * null.
 */
package ads.mediation

import android.os.Build
import android.provider.Settings

import kotlin.jvm.internal.Lambda

internal class DeviceIdProvider(private val sdkContext: IdUtils) : Lambda<String>(0), () -> String {
  override fun invoke(): String {
    val product = Build.PRODUCT
    val context = sdkContext.context
    val androidId = if (context != null) {
      Settings.Secure.getString(context.contentResolver, "android_id")
    } else {
      null
    }

    return if (product == null || androidId == null) {
      "unknown"
    } else {
      "${product}_$androidId"
    }
  }
}
