package com.applovin.exoplayer2.a

import com.applovin.exoplayer2.h.ad_2
import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchFailure
import com.fyber.fairbid.common.lifecycle.FetchResult
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.abstr.NetworkAdapter
import com.fyber.fairbid.mediation.display.NetworkModel
import com.fyber.fairbid.sdk.placements.Placement
import mediation.AdResponse
import mediation.AdUnit
import ads.mediation.FetchOutcome
import ads.mediation.FetchResultCodes
import ads.mediation.FetchTicket
import ads.mediation.IntegrationType
import ads.mediation.MapValueReader
import ads.mediation.MediationFetchState
import ads.mediation.NetworkListFormatter
import ads.mediation.PlacementRequestFactory
import mediation.RequestContext
import ads.mediation.TreeFormatter
import ads.mediation.WaterfallFetcher

class f0_2(
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val c: Int
) : com.applovin.exoplayer2.l.p_2.a_2, SettableFuture.Listener,
    Logger.a_2 {

    // Builds the multi-line waterfall audit report for a placement request.
    override fun a_7(): String {
        // The three constructor slots are typed by use: here d, e and f must hold a
        // PlacementRequestFactory, a WaterfallFetcher and a map keyed by IntegrationType, or the
        // casts throw ClassCastException.
        val requestFactory: PlacementRequestFactory = d as PlacementRequestFactory
        val waterfall: WaterfallFetcher = e as WaterfallFetcher
        val map: Map<*, *> = f as Map<*, *>
        // A missing key yields a null list, which is passed on to NetworkListFormatter unchanged.
        val list: List<*>? =
            map[IntegrationType.NON_TRADITIONAL] as List<*>?
        val list2: List<*>? =
            map[IntegrationType.PROGRAMMATIC] as List<*>?
        val placement: Placement = requestFactory.placement
        val adUnit: AdUnit = requestFactory.adUnit
        val header: String = "Requested placement - " + placement.name + " (id: " + placement.id +
            ") with ad type - " + placement.adType
        val sb2: StringBuilder = StringBuilder()
            .append(TreeFormatter.describe(waterfall.summary).render())
            .append("\n            |\n            |")
        val entries = waterfall.entries
        // An empty waterfall still renders a single "None" child so the section header never
        // stands alone.
        val networkNodes: List<*> = (
            if (entries.isEmpty()) androidx.activity.c0_2.D1(
                TreeFormatter.TreeNode(
                    "None",
                    emptyList<Any>()
                )
            )
            else {
                entries.map { entry ->
                    val outcome = entry as FetchOutcome
                    val network: NetworkModel = outcome.network
                    // Capacity 3 matches the most children a network node can get: instance id,
                    // pricing value and fetch result.
                    val details: ArrayList<Any> = ArrayList(3)
                    val instanceId: String = "instance id: ".plus(
                        network.instanceId
                    )
                    details.add(
                        TreeFormatter.TreeNode(
                            instanceId,
                            emptyList<Any>()
                        )
                    )
                    details.add(
                        TreeFormatter.TreeNode(
                            "pricing value: " + network.j,
                            emptyList<Any>()
                        )
                    )
                    var notYetRequested = false
                    // Entries never requested get no fetch result line, so the report shows only
                    // networks that were actually tried.
                    if (!outcome.result.isSuccess && outcome.result.fetchFailure?.errorType == RequestFailure.NOT_YET_REQUESTED) {
                        notYetRequested = true
                    }
                    if (!notYetRequested) {
                        val fetchDescription: String =
                            if (outcome.result.isSuccess) "Fill" else "${outcome.result.fetchFailure}"
                        details.add(
                            TreeFormatter.TreeNode(
                                "fetch result: ".plus(fetchDescription),
                                emptyList<Any>()
                            )
                        )
                    }
                    val s: String = "Network name: ".plus(network.name)
                    TreeFormatter.TreeNode(
                        s,
                        details
                    )
                }
            }
            )
        val sb3: StringBuilder = sb2.append(
            TreeFormatter.TreeNode(
                "Waterfall Mediation Networks",
                networkNodes
            ).render()
        )
            .append("\n            |")
            .append(
                NetworkListFormatter.format(
                    "Non traditional Networks",
                    list,
                    false
                )
            )
            .append("\n            |")
            .append(
                NetworkListFormatter.format(
                    "Programmatic Networks",
                    list2,
                    true
                )
            )
            .append("\n            |\n            |")
        val sb4: StringBuilder = StringBuilder("Fyber Marketplace URL:\n\t")
        // AdUnit.EMPTY stands for no ad unit, so the URL line falls back to a fixed text instead
        // of printing its url.
        if (adUnit != AdUnit.EMPTY) {
            sb4.append(adUnit.url)
        } else {
            sb4.append("No URL found")
        }
        val marketplaceUrl = sb4.toString()
        // trimMargin must run after every part is appended, since each separator relies on the "|"
        // prefix being removed at once.
        val body = sb3.append(marketplaceUrl).toString().trimMargin()
        // The leading space and newline start the section on its own line after any log prefix.
        return " \n".plus(
            TreeFormatter.formatSection(
                header,
                body
            )
        )
    }

    override fun invoke(o: Any?) {
        a_2.N(d as b_2.a_2?, e as ad_2?, f as com.applovin.exoplayer2.j.h_2?, o as b_2?)
    }

    override fun onComplete(
        o: Any?,
        error: Throwable?
    ) {
        // The value of c selects the callback role; 1 forwards to NetworkAdapter, every other
        // value handles a single network fetch.
        when (c) {
            1 -> NetworkAdapter.n(
                d as NetworkAdapter?,
                e as Constants.AdType?,
                f as RequestContext?,
                o as Boolean?,
                error
            )

            else -> {
                val fetchState = d as MediationFetchState
                val fetchTicket = e as FetchTicket
                val networkModel = f as NetworkModel
                val result = o as FetchResult?
                if (!fetchState.finished.get()) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // Elapsed time is measured from the ticket start, while response time below is
                    // measured from the result's own timestamp.
                    val currentRequestElapsedTime = currentTimeMillis - fetchTicket.startTimeMs
                    // A null result reports nothing, not even a result code.
                    if (result != null) {
                        val responseTimeMs = currentTimeMillis - result.time
                        if (result.isSuccess) {
                            fetchState.reporter.reportFetchSuccess(
                                fetchState.mediationRequest,
                                networkModel,
                                currentRequestElapsedTime,
                                fetchTicket.details,
                                responseTimeMs
                            )
                        } else {
                            var fetchFailure: FetchFailure? = result.fetchFailure
                            // Canceled fetches and failures without a FetchFailure are not
                            // reported as failures, but still reach the result code step.
                            if (
                                fetchFailure != null &&
                                fetchFailure.errorType != RequestFailure.CANCELED
                            ) {
                                if (
                                    fetchFailure.errorType ==
                                    RequestFailure.ADAPTER_NOT_STARTED
                                ) {
                                    val name = networkModel.name
                                    // The start failure reason is looked up by network name; the
                                    // cast fails if the pool holds no AdResponse for it.
                                    val response =
                                        MapValueReader.read(fetchState.adapterPool.startFailureReasons, name) as AdResponse
                                    fetchState.reporter.reportAdapterNotStarted(
                                        fetchState.mediationRequest,
                                        networkModel,
                                        response
                                    )
                                } else {
                                    // A plain no-fill is reported without a failure message.
                                    if (fetchFailure.errorType == RequestFailure.NO_FILL) {
                                        fetchFailure = null
                                    }
                                    val message = fetchFailure?.message
                                    fetchState.reporter.reportFetchFailure(
                                        fetchState.mediationRequest,
                                        networkModel,
                                        currentRequestElapsedTime,
                                        fetchTicket.details,
                                        responseTimeMs,
                                        message
                                    )
                                }
                            }
                        }
                        // A code of 0 means nothing extra to report; any other code is reported
                        // after the success or failure branch.
                        val fetchResultCode = FetchResultCodes.codeFor(result)
                        if (fetchResultCode != 0) {
                            MediationFetchState.reportResultCode(
                                networkModel,
                                fetchResultCode,
                                null
                            )
                        }
                    }
                }
            }
        }
    }
}
