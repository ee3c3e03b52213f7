/*
 * Static helpers for building events and crash reports. One decorates a base analytics event with
 * the placement's auto-requesting state, one gathers app and device details under fixed keys, and
 * one reads a public static field by reflection.
 */
package ads.mediation

import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.mediation.request.MediationRequest

/**
 * Builds the base analytics event of a request: the event with the placement's auto-requesting
 * state.
 */
object EventBuilders {
    /**
     * The result is whatever the reporter returns for the base event, the ad type and the
     * request's placement id.
     */
    @JvmStatic
    fun build(
        adType: Constants.AdType,
        mediationRequest: MediationRequest,
        reporter: AdEventReporter,
        baseEvent: AdEvent,
        requestAdType: Constants.AdType
    ): AdEvent = reporter.withAutoRequestingInfo(baseEvent, adType, mediationRequest.placementId)

    /** The app and device a crash report comes from (the names the request params use). */
    @JvmStatic
    fun contextInfo(context: android.content.Context): Map<String, Any?> = mapOf(
        "bundle_id" to context.packageName,
        "app_version" to AppVersionUtils.getAppVersion(context),
        "device_model" to android.os.Build.MODEL,
        "os_version" to android.os.Build.VERSION.RELEASE
    )

    /** A static field's value read by name (the start and crash reports' build info); null when the class or field is absent. */
    @JvmStatic
    fun readStaticField(className: String, fieldName: String): Any? =
        try {
            // getField finds public fields only, and get(null) reads a static value without
            // needing an instance.
            Class.forName(className).getField(fieldName).get(null)
        } catch (e: ReflectiveOperationException) {
            // A missing class, a missing field or an inaccessible one all end here as null instead
            // of throwing.
            null
        }
}
