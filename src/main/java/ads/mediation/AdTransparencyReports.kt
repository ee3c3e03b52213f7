/*
 * Two AdEventReporter extensions build events 95 and 97 the same way. Each takes a fresh event
 * from eventFactory, fills its request, network and header parts from the placement show, and
 * fills its data map with the report fields. eventSender.dispatchAd then receives the event as
 * both of its first two arguments, with shouldSend false.
 */
package ads.mediation

import com.fyber.fairbid.adtransparency.interceptors.MetadataReport
import org.json.JSONObject

/**
 * Reports a shown ad's screenshot (event 95): the request and winning network of [placementShow],
 * the Base64 picture in [format] at [quality], the time since the show started, and what took it.
 */
fun AdEventReporter.reportAdImpression(
    placementShow: PlacementShow,
    screenshot: String,
    format: String,
    quality: Int,
    latency: Long,
    errorMessage: String?,
    trigger: ScreenshotTrigger
) {
    val event = eventFactory.create(95).also {
        it.request = AdEventReporter.toRequestInfo(placementShow.placementResult.mediationRequest)
        // A show with no winner passes null to toNetworkInfo.
        it.network = AdEventReporter.toNetworkInfo(placementShow.winner?.networkModel)
        it.headers = AdEventReporter.toAdHeaders(placementShow.winnerInfo)
    }
    event.data.also {
        it["screenshot"] = screenshot
        it["format"] = format
        it["quality"] = quality
        it["latency"] = latency
        it["error_message"] = errorMessage
        // The trigger object itself is stored, not its text.
        it["trigger"] = trigger
    }
    eventSender.dispatchAd(event, event, shouldSend = false)
}

/**
 * Reports a shown ad's ad-transparency metadata (event 97) with the version of the adapter that
 * read it; the metadata goes as one JSON object (a value JSON cannot hold throws JSONException).
 */
fun AdEventReporter.reportAdTransparencyMetadata(
    placementShow: PlacementShow,
    adapterVersion: String,
    report: MetadataReport
) {
    val metadata = JSONObject()
    // JSONObject.put replaces an existing value, so a repeated key keeps its last value.
    report.values.forEach { (key, value) -> metadata.put(key, value) }
    val event = eventFactory.create(97).also {
        it.request = AdEventReporter.toRequestInfo(placementShow.placementResult.mediationRequest)
        it.network = AdEventReporter.toNetworkInfo(placementShow.winner?.networkModel)
        it.headers = AdEventReporter.toAdHeaders(placementShow.winnerInfo)
    }
    event.data.also {
        it["triggered_by"] = "impression"
        it["adapter_version"] = adapterVersion
        // Stored as JSON text, so the data map holds a string, not an object.
        it["metadata"] = metadata.toString()
    }
    eventSender.dispatchAd(event, event, shouldSend = false)
}
