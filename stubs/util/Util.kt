// Stand-in for the player library's (ExoPlayer) Util, UriUtil, Assertions, Consumer and ListenerSet that the copies in drm, segment/download and the merged classes a/j_2, a/m_2 call.
package util

import android.media.MediaDrm
import android.net.Uri
import android.os.Build

object Util {
    /** [value] kept within [min]..[max]; the lower bound wins when max < min (the merged class CallbackRelay's seek). */
    @JvmStatic
    fun clamp(value: Long, min: Long, max: Long): Long = maxOf(min, minOf(value, max))

    @JvmField
    val MANUFACTURER: String = Build.MANUFACTURER ?: ""

    @JvmField
    val DEVICE: String = Build.DEVICE ?: ""

    /** The platform's error code at the end of a MediaDrm diagnostic string ("..._neg_2" is -2). */
    @JvmStatic
    fun parseDiagnosticCode(diagnosticInfo: String?): Int {
        if (diagnosticInfo == null) return 0
        val parts = diagnosticInfo.split("_")
        // A string with no underscore, such as "7", gives 7 here, where ExoPlayer's version gives
        // 0.
        val number = parts.last().toIntOrNull() ?: return 0
        return if (parts.size >= 2 && parts[parts.size - 2] == "neg") -number else number
    }

    /** A playback error code (DRM range 6000..6008) for a MediaDrm error code. */
    @JvmStatic
    fun toErrorCode(mediaDrmErrorCode: Int): Int = when (mediaDrmErrorCode) {
        MediaDrm.ErrorCodes.ERROR_PROVISIONING_CONFIG, MediaDrm.ErrorCodes.ERROR_PROVISIONING_PARSE,
        MediaDrm.ErrorCodes.ERROR_PROVISIONING_REQUEST_REJECTED, MediaDrm.ErrorCodes.ERROR_PROVISIONING_CERTIFICATE,
        MediaDrm.ErrorCodes.ERROR_PROVISIONING_RETRY -> 6002
        MediaDrm.ErrorCodes.ERROR_LICENSE_PARSE, MediaDrm.ErrorCodes.ERROR_LICENSE_RELEASE,
        MediaDrm.ErrorCodes.ERROR_LICENSE_REQUEST_REJECTED, MediaDrm.ErrorCodes.ERROR_LICENSE_RESTORE,
        MediaDrm.ErrorCodes.ERROR_LICENSE_STATE, MediaDrm.ErrorCodes.ERROR_CERTIFICATE_MALFORMED -> 6004
        MediaDrm.ErrorCodes.ERROR_LICENSE_POLICY, MediaDrm.ErrorCodes.ERROR_INSUFFICIENT_OUTPUT_PROTECTION,
        MediaDrm.ErrorCodes.ERROR_INSUFFICIENT_SECURITY, MediaDrm.ErrorCodes.ERROR_KEY_NOT_LOADED,
        MediaDrm.ErrorCodes.ERROR_NO_KEY -> 6005
        MediaDrm.ErrorCodes.ERROR_KEY_EXPIRED -> 6008
        else -> 6006
    }
}

object UriUtil {
    @JvmStatic
    fun resolve(baseUri: String?, referenceUri: String?): Uri =
        Uri.parse(java.net.URI(baseUri ?: "").resolve(referenceUri ?: "").toString())
}

object Assertions {
    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }
}

fun interface Consumer {
    fun accept(o: Any?)
}

class ListenerSet {
    fun interface Event {
        fun invoke(listener: Any?)
    }
}
