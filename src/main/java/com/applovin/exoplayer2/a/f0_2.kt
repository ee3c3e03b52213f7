/*
 * Adapts three held values and a case number to three callback interfaces, casting the values
 * differently for each use. The report method treats them as a placement request, a waterfall
 * fetcher and a map of network lists keyed by integration type, and renders them as tree nodes
 * framed in a box. invoke passes its argument and the three values on to a_2.N. The completion
 * callback forwards to NetworkAdapter.n when c is 1. For any other c, it records a finished
 * network fetch with the waterfall's auditor and sends a status code for that network.
 */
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
import ads.mediation.AdResponse
import ads.mediation.AdUnit
import ads.mediation.FetchTicket
import ads.mediation.IntegrationType
import ads.mediation.MapValueReader
import ads.mediation.MediationFetchState
import ads.mediation.PlacementRequestFactory
import ads.mediation.TreeFormatter
import ads.mediation.WaterfallFetcher
import ads.mediation.formatNetworkList
import ads.mediation.toResultCode

/**
 * Each instance holds three untyped values whose meaning depends on which interface method is
 * called. Only onComplete reads c to pick a branch; a_7 and invoke ignore it.
 */
class f0_2(
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val c: Int
) : com.applovin.exoplayer2.l.p_2.a_2<Any?>, SettableFuture.Listener<Any?>,
    Logger.a_2 {

    // Builds the multi-line waterfall audit report for a placement request.
    override fun a_7(): String {
        // These casts assume the instance was built with the report inputs in d, e and f; any
        // other contents throw ClassCastException here.
        val requestFactory: PlacementRequestFactory = d as PlacementRequestFactory
        val waterfall: WaterfallFetcher = e as WaterfallFetcher
        val map: Map<*, *> = f as Map<*, *>
        // Either integration type may be absent from the map, and formatNetworkList then receives
        // null for that list.
        val list: List<NetworkModel>? =
            map[IntegrationType.NON_TRADITIONAL] as List<NetworkModel>?
        val list2: List<NetworkModel>? =
            map[IntegrationType.PROGRAMMATIC] as List<NetworkModel>?
        val placement: Placement = requestFactory.placement
        val adUnit: AdUnit = requestFactory.adUnit
        val header: String = "Requested placement - " + placement.name + " (id: " + placement.id +
            ") with ad type - " + placement.adType
        // Each newline followed by spaces and a pipe is a margin marker that the single trimMargin
        // call at the end strips, so each pipe marks where a report line starts.
        val sb2: StringBuilder = StringBuilder()
            .append(TreeFormatter.requestNode(waterfall.mediationRequest).render())
            .append("\n            |\n            |")
        val entries = waterfall.entries
        // An empty waterfall still yields one child node labelled None, so the section always
        // renders with at least one child.
        val networkNodes: List<TreeFormatter.TreeNode> = (
            if (entries.isEmpty()) listOf(
                TreeFormatter.TreeNode(
                    "None",
                    emptyList()
                )
            )
            else {
                // Each entry becomes a node titled with the network name and holds two or three
                // details: instance id, pricing value and, unless it was never requested, the
                // fetch result.
                entries.map { entry ->
                    val outcome = entry
                    val network: NetworkModel = outcome.networkModel
                    // A capacity of 3 matches the most detail nodes an entry can receive.
                    val details: ArrayList<TreeFormatter.TreeNode> = ArrayList(3)
                    val instanceId: String = "instance id: ".plus(
                        network.instanceId
                    )
                    details.add(
                        TreeFormatter.TreeNode(
                            instanceId,
                            emptyList()
                        )
                    )
                    details.add(
                        TreeFormatter.TreeNode(
                            "pricing value: " + network.j,
                            emptyList()
                        )
                    )
                    // The fetch-result line is left out only for a failure whose type is
                    // NOT_YET_REQUESTED; a success or any other failure type shows one.
                    var notYetRequested = false
                    if (!outcome.fetchResult.isSuccess && outcome.fetchResult.fetchFailure?.errorType == RequestFailure.NOT_YET_REQUESTED) {
                        notYetRequested = true
                    }
                    if (!notYetRequested) {
                        // A success prints Fill. A failure prints the FetchFailure's string form,
                        // which reads null when the result failed without a failure object.
                        val fetchDescription: String =
                            if (outcome.fetchResult.isSuccess) "Fill" else "${outcome.fetchResult.fetchFailure}"
                        details.add(
                            TreeFormatter.TreeNode(
                                "fetch result: ".plus(fetchDescription),
                                emptyList()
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
        // Sections are appended in a fixed order: request tree, waterfall tree, non-traditional
        // list, then programmatic list. The boolean passed to formatNetworkList is the only
        // difference between the two list calls.
        val sb3: StringBuilder = sb2.append(
            TreeFormatter.TreeNode(
                "Waterfall Mediation Networks",
                networkNodes
            ).render()
        )
            .append("\n            |")
            .append(
                formatNetworkList(
                    "Non traditional Networks",
                    list,
                    false
                )
            )
            .append("\n            |")
            .append(
                formatNetworkList(
                    "Programmatic Networks",
                    list2,
                    true
                )
            )
            .append("\n            |\n            |")
        val sb4: StringBuilder = StringBuilder("Fyber Marketplace URL:\n\t")
        // When the ad unit equals AdUnit.EMPTY, a placeholder line takes the place of its title.
        if (adUnit != AdUnit.EMPTY) {
            sb4.append(adUnit.title)
        } else {
            sb4.append("No URL found")
        }
        val marketplaceUrl = sb4.toString()
        // trimMargin runs once over the whole body after the URL section is appended, so every
        // marker inserted above is removed in one pass, and blank first and last lines are
        // dropped.
        val body = sb3.append(marketplaceUrl).toString().trimMargin()
        // The result starts with a space and a newline, so the box always begins on a fresh line.
        return " \n".plus(
            TreeFormatter.buildBox(
                header,
                body
            )
        )
    }

    override fun invoke(o: Any?) {
        // The three held values are cast to the parameter types a_2.N takes; a value of another
        // type throws ClassCastException before the call.
        a_2.N(d as b_2.a_2?, e as ad_2?, f as com.applovin.exoplayer2.j.h_2?, o as b_2?)
    }

    override fun onComplete(
        o: Any?,
        error: Throwable?
    ) {
        // Case 1 passes f on uncast, together with the error. Every other case runs the
        // fetch-completion handler below, which never reads error.
        when (c) {
            1 -> NetworkAdapter.n(
                d as NetworkAdapter?,
                e as Constants.AdType?,
                f,
                o as Boolean?,
                error
            )

            else -> {
                val fetchState = d as WaterfallFetcher
                val fetchTicket = e as FetchTicket
                val networkModel = f as NetworkModel
                val result = o as FetchResult?
                if (!fetchState.finished.get()) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // Two durations are measured. For example, a ticket started at 1000, a result
                    // stamped 1400 and now at 1500 give 500 elapsed and 100 response time.
                    val currentRequestElapsedTime = currentTimeMillis - fetchTicket.startTimeMillis
                    // A null result records nothing and sends no status event.
                    if (result != null) {
                        val responseTimeMs = currentTimeMillis - result.time
                        if (result.isSuccess) {
                            fetchState.auditor.recordSuccess(
                                fetchState.mediationRequest,
                                networkModel,
                                currentRequestElapsedTime,
                                fetchTicket.preloaded,
                                responseTimeMs
                            )
                        } else {
                            var fetchFailure: FetchFailure? = result.fetchFailure
                            // Canceled failures, and failures without a FetchFailure object, are
                            // not reported to the auditor, but the status code below is still sent
                            // for them.
                            if (
                                fetchFailure != null &&
                                fetchFailure.errorType != RequestFailure.CANCELED
                            ) {
                                if (
                                    fetchFailure.errorType ==
                                    RequestFailure.ADAPTER_NOT_STARTED
                                ) {
                                    val name = networkModel.name
                                    // The looked-up value is cast to a non-null AdResponse, so a
                                    // null lookup throws at this cast.
                                    val response =
                                        MapValueReader.getValue(fetchState.adapterPool.responsesByNetwork, name) as AdResponse
                                    fetchState.auditor.recordAdapterNotStarted(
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
                                    fetchState.auditor.recordFailure(
                                        fetchState.mediationRequest,
                                        networkModel,
                                        currentRequestElapsedTime,
                                        fetchTicket.preloaded,
                                        responseTimeMs,
                                        message
                                    )
                                }
                            }
                        }
                        // A code of 0 sends no event. Any other code is sent for every non-null
                        // result, whether a success, a failure or a cancellation.
                        val fetchResultCode = result.toResultCode()
                        if (fetchResultCode != 0) {
                            MediationFetchState.sendInstanceStatusEvent(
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
