/*
 * Builds per-network status reports from the registered adapters and converts nested maps and
 * collections into org.json values. buildNetworkInfos looks up each adapter in the ad network
 * registry by its marketing name. It then emits a ProgrammaticNetworkReport or a NetworkReport,
 * and adapters with no registry entry are left out. Ad formats show up as short codes from
 * adTypeCode, and mapToJson and toJsonValue call each other to handle any depth of nesting.
 */
package ads.mediation

import com.fyber.fairbid.http.FairBidHttpUtils
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.mediation.abstr.NetworkAdapter
import com.fyber.fairbid.mediation.pmn.ProgrammaticNetworkAdapter
import java.util.EnumSet
import org.json.JSONArray
import org.json.JSONObject

object NetworkReportBuilder {

    @JvmStatic
    fun buildNetworkInfos(
        adaptersRegistered: List<NetworkAdapter>?,
        adNetworkRegistry: AdNetworkRegistry,
        isProgrammatic: Boolean,
    ): List<Any> {
        // A null adapter list yields an empty list, not an error.
        if (adaptersRegistered == null) {
            return emptyList()
        }
        // Cleartext permission is checked once, for the loopback address, and the same flag goes
        // into every report from this call.
        val isCleartextRequestPermitted = FairBidHttpUtils.isCleartextPermitted("127.0.0.1")
        return adaptersRegistered.mapNotNull { adapter ->
            val networkName = adapter.marketingName
            val adNetwork = adNetworkRegistry.forName(networkName)

            // Only these three formats are checked for metadata collection and screenshots, and
            // this order sets the order of both code lists. For example, metadata on for banner
            // and rewarded gives ["INT" absent] → ["BAN", "RW"].
            val adTypeCapabilities = listOf(
                Constants.AdType.INTERSTITIAL,
                Constants.AdType.BANNER,
                Constants.AdType.REWARDED,
            )

            val autoRequestCollection = adTypeCapabilities.filter { adType ->
                SdkConfigHolder.instance.metadata
                    .forNetworkAndFormat(adapter.network, adType)
            }.map(::adTypeCode)

            // Both lists read SdkConfigHolder.instance for each adapter, so they reflect the
            // config at the time of the call.
            val adapterScreenshots = adTypeCapabilities.filter { adType ->
                SdkConfigHolder.instance.screenshots
                    .configFor(adapter.network, adType).enabled
            }.map(::adTypeCode)

            // Returning null from the lambda makes mapNotNull drop this adapter from the result.
            if (adNetwork == null) {
                return@mapNotNull null
            }

            // Every "?" in the version text becomes "n/a", so "1.?" is reported as "1.n/a".
            val marketingVersion = adapter.getMarketingVersionSafely()
                .replace("?", "n/a")

            if (isProgrammatic) {
                // An adapter that is not initialized reports false without reading adapterStarted.
                // Otherwise adapterStarted is passed to a_2.a with false as the second argument.
                val isStarted: Boolean = if (adapter.isInitialized) {
                    com.fyber.fairbid.common.concurrency.a_2.a(adapter.adapterStarted, false)
                } else {
                    false
                }
                // Both report types get the same fields except isStarted. The programmatic
                // capabilities are null for adapters that are not ProgrammaticNetworkAdapter.
                // readyAds.isEmpty() is passed as it is, and silent is inverted, so a silent
                // network reports false in that slot.
                ProgrammaticNetworkReport(
                    adapter.allAdTypeCapabilities.adTypeCodes(),
                    (adapter as? ProgrammaticNetworkAdapter)?.allProgrammaticAdTypeCapabilities?.adTypeCodes(),
                    adNetwork.readyAds.isEmpty(),
                    adNetwork.enabled,
                    adNetwork.sequential,
                    adNetwork.allowFallback,
                    adapter.getCanonicalName(),
                    !adNetwork.silent,
                    isCleartextRequestPermitted,
                    marketingVersion,
                    isStarted,
                    autoRequestCollection,
                    adapterScreenshots,
                    adNetwork.gate.invoke(),
                    adNetwork.cacheable,
                )
            } else {
                NetworkReport(
                    adapter.allAdTypeCapabilities.adTypeCodes(),
                    (adapter as? ProgrammaticNetworkAdapter)?.allProgrammaticAdTypeCapabilities?.adTypeCodes(),
                    adNetwork.readyAds.isEmpty(),
                    adNetwork.enabled,
                    adNetwork.sequential,
                    adNetwork.allowFallback,
                    adapter.getCanonicalName(),
                    !adNetwork.silent,
                    isCleartextRequestPermitted,
                    marketingVersion,
                    autoRequestCollection,
                    adapterScreenshots,
                    adNetwork.gate.invoke(),
                    adNetwork.cacheable,
                )
            }
        }
    }

    /**
     * Codes follow the set's iteration order, which for an EnumSet is the order the enum constants
     * are declared.
     */
    @JvmStatic
    fun EnumSet<Constants.AdType>.adTypeCodes(): List<String> {
        return this.map(::adTypeCode)
    }

    /**
     * Any format other than banner, interstitial or rewarded throws IllegalArgumentException, so
     * adTypeCodes also throws on a set that contains one.
     */
    @JvmStatic
    fun adTypeCode(adType: Constants.AdType): String = when (adType) {
        Constants.AdType.BANNER -> "BAN"
        Constants.AdType.INTERSTITIAL -> "INT"
        Constants.AdType.REWARDED -> "RW"
        else -> throw IllegalArgumentException("Unsupported ad format to report: $adType")
    }

    @JvmStatic
    fun mapToJson(map: Map<String, Any?>) = JSONObject().apply {
        for ((key, value) in map) {
            put(key, value.toJsonValue())
        }
    }

    @JvmStatic
    fun Any?.toJsonValue(): Any = when (this) {
        null -> JSONObject.NULL
        is Map<*, *> -> mapToJson(this as Map<String, Any?>)
        is Collection<*> -> JSONArray().apply {
            for (item in this@toJsonValue) {
                put(item.toJsonValue())
            }
        }
        else -> this
    }
}
