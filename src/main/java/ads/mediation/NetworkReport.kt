/*
 * Carries one network's entry in the SDK start report and flattens it into an ordered map through
 * HeaderSource.getMap. The base class covers adapter formats, integration flags, version,
 * transparency ad types and status. ProgrammaticNetworkReport adds whether the adapter started and
 * appends that to the base map.
 */
package ads.mediation

/**
 * One network's entry of the SDK start report: its adapter's formats, its integration status
 * (NetworkReportBuilder reads it from the network status registry) and its ad transparency setup.
 */
open class NetworkReport(
    val adTypes: List<String>,
    val programmaticAdTypes: List<String>?,
    val activitiesPresent: Boolean,
    val onBoard: Boolean,
    val configured: Boolean,
    val credentialsAvailable: Boolean,
    val canonicalName: String,
    val failureReportEnabled: Boolean,
    val cleartextPermitted: Boolean,
    val version: String,
    val metadataAdTypes: List<String>,
    val screenshotAdTypes: List<String>,
    val status: Any?,
    val testMode: Boolean,
) : HeaderSource {

    /**
     * A LinkedHashMap keeps the keys in this order for whoever serializes it. Status is turned
     * into text with toString, and a null status or a null programmatic list stays in the map as
     * null rather than being dropped.
     */
    override fun getMap(): Map<String, Any?> = linkedMapOf(
        "name" to canonicalName,
        "version" to version,
        "ad_types" to adTypes,
        "programmatic_ad_types" to programmaticAdTypes,
        "activities_present" to activitiesPresent,
        "on_board" to onBoard,
        "configured" to configured,
        "credentials" to credentialsAvailable,
        "failure_report" to failureReportEnabled,
        "cleartext_permitted" to cleartextPermitted,
        "metadata_ad_types" to metadataAdTypes,
        "screenshot_ad_types" to screenshotAdTypes,
        "status" to status?.toString(),
        "test_mode" to testMode,
    )
}

/** A network report of a programmatic start, with whether the adapter has started. */
class ProgrammaticNetworkReport(
    adTypes: List<String>,
    programmaticAdTypes: List<String>?,
    activitiesPresent: Boolean,
    onBoard: Boolean,
    configured: Boolean,
    credentialsAvailable: Boolean,
    canonicalName: String,
    failureReportEnabled: Boolean,
    cleartextPermitted: Boolean,
    version: String,
    val started: Boolean,
    metadataAdTypes: List<String>,
    screenshotAdTypes: List<String>,
    status: Any?,
    testMode: Boolean,
) : NetworkReport(adTypes, programmaticAdTypes, activitiesPresent, onBoard, configured, credentialsAvailable, canonicalName,
    failureReportEnabled, cleartextPermitted, version, metadataAdTypes, screenshotAdTypes, status, testMode) {

    /**
     * Map plus returns a new map with started as its last key and leaves the base map unchanged.
     * Started comes in the middle of the constructor's parameters but at the end of the map.
     */
    override fun getMap(): Map<String, Any?> = super.getMap() + ("started" to started)
}
