package ads.mediation

import android.app.Activity
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import com.fyber.fairbid.ads.banner.BannerSize
import com.fyber.fairbid.ads.banner.internal.InternalBannerOptions
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdSize
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

/**
 * AdMob/Fyber helpers for mapping show errors, choosing banner sizes and deriving a hashed device
 * ID.
 */
object AdUtils {

    // Maps an AdMob show error code to a display error.
    fun toDisplayError(e: AdError?): DisplayResult.Error {
        // A null error falls through to the else branch, so it is reported as an internal error
        // with the message "Unknown".
        return when (e?.code) {
            0 -> DisplayResult.Error(
                DisplayResult.ErrorType.INTERNAL_ERROR,
                "Something happened internally",
                null
            )
            1 -> DisplayResult.Error(
                DisplayResult.ErrorType.AD_REUSED,
                "The rewarded ad has already been shown. RewardedAd objects are one-time use objects and can only be shown once. Instantiate and load a new RewardedAd to display a new ad",
                null
            )
            2 -> DisplayResult.Error(
                DisplayResult.ErrorType.NOT_READY,
                "The ad has not been successfully loaded",
                null
            )
            3 -> DisplayResult.Error(
                DisplayResult.ErrorType.APP_NOT_FOREGROUND,
                "The ad can not be shown when the app is not in foreground",
                null
            )
            // Code 4 is reported as AD_EXPIRED even though its message only says the show failed.
            4 -> DisplayResult.Error(
                DisplayResult.ErrorType.AD_EXPIRED,
                "There was an error on show",
                null
            )
            else -> DisplayResult.Error(
                DisplayResult.ErrorType.INTERNAL_ERROR,
                "Unknown",
                null
            )
        }
    }

    /**
     * Picks the banner ad size: MREC, an adaptive size for the container or screen width,
     * or leaderboard/banner depending on the screen size.
     */
    fun getBannerAdSize(
        activity: Activity,
        screenUtils: ScreenInfo,
        options: InternalBannerOptions?
    ): AdSize {

        //in the case of MRECs, return the predefined AdSize.MEDIUM_RECTANGLE ad size.
        if (options?.bannerSize == BannerSize.MREC) {
            // MREC ignores the adaptive flag and screen size, so it is checked before anything
            // else.
            return AdSize.MEDIUM_RECTANGLE
        }

        val mDisplay = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        mDisplay.getMetrics(outMetrics)
        val density = outMetrics.density
        val mDisplaya = activity.windowManager.defaultDisplay
        val outMetricsa = DisplayMetrics()
        mDisplaya.getMetrics(outMetricsa)
        val screenWidth = outMetricsa.widthPixels.toFloat()
        // The adaptive flag applies only with non-null options, so null options always fall back
        // to leaderboard or banner.
        return if (options != null && options.isAdaptive) {
            // Widths are converted from pixels to dp. For example, a 1080 px container at density
            // 2.625 gives 411 dp. Without a container, the screen width is used.
            val adWidth = options.container?.let {
                (it.width / density).toInt()
            } ?: (screenWidth / density).toInt()
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                activity, adWidth
            )
        } else if (screenUtils.isTablet()) {
            AdSize.LEADERBOARD
        } else {
            AdSize.BANNER
        }
    }

    /**
     * Returns the upper-case MD5 hex digest of the Android ID, hashing "emulator" instead when
     * no ID is available or the device looks like an emulator; null if hashing fails.
     */
    fun getDeviceId(context: Context): String? {
        val resolver = context.contentResolver
        // A null resolver is treated the same as a missing ID and takes the "emulator" path below.
        val androidId = if (resolver == null) null else Settings.Secure.getString(
            resolver,
            "android_id"
        )
        // Any device whose build name contains "generic" hashes the same constant, so all such
        // devices share one ID.
        val deviceId = if (androidId == null || Build.DEVICE.contains("generic")) {
            // The device id is not available; use the emulator's device id.
            "emulator"
        } else {
            androidId
        }
        var i = 0
        // A missing MD5 provider is retried once. After two failures the method returns null.
        while (i < 2) {
            try {
                val messageDigest = MessageDigest.getInstance("MD5")
                messageDigest.update(deviceId.toByteArray())
                // The signed magnitude of 1 keeps the number non-negative. "%032X" left-pads with
                // zeros so the result is always 32 upper-case hex characters.
                return String.format(Locale.US, "%032X", BigInteger(1, messageDigest.digest()))
            } catch (e: NoSuchAlgorithmException) {
                i++
            } catch (e: ArithmeticException) {
                // An arithmetic failure gives up immediately instead of retrying.
                break
            }
        }
        return null
    }

}
