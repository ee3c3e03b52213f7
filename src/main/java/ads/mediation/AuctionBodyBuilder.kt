/*
 * Serializes auction inputs into JSON arrays for a request body: per-network waterfall outcomes,
 * per-session user statistics for one ad type, and programmatic bidder identifiers. Each function
 * builds its own array without shared state. The two network converters wrap their whole loop in
 * runCatching. An exception there is logged, and the array is returned with only the entries added
 * before the failure. sessionsToJson has no such guard, so its exceptions reach the caller.
 */
package ads.mediation

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.pmn.ProgrammaticNetworkInfo
import com.fyber.fairbid.sdk.placements.WaterfallAuditResult
import com.fyber.fairbid.sdk.session.UserSessionTracker
import org.json.JSONArray
import org.json.JSONObject

object AuctionBodyBuilder {

    @JvmStatic
    fun networkResultsToJson(
        waterfallAuditResult: WaterfallAuditResult
    ): JSONArray {
        val statsJsonArray = JSONArray()
        runCatching {
            // The winner is later found by equality against each network result, so at most the
            // entries equal to this value get the winner flag.
            val winningNetworkResult = waterfallAuditResult.d
            //Start filling up stats with the network request stats
            waterfallAuditResult.g
                // Filter out networks that were not requested
                .filterNot {
                    it.fetchResult.fetchFailure?.errorType == RequestFailure.NOT_YET_REQUESTED
                }
                .forEachIndexed { index, networkResult ->
                    val requestStatus = when {
                        // Success is checked first, so a filled result reports "fill" even if it
                        // also carries a fetchFailure. A non-success with a null fetchFailure
                        // yields null and, like SKIPPED, is left out of the array.
                        networkResult.fetchResult.isSuccess -> "fill"
                        else -> networkResult.fetchResult.fetchFailure?.let { fetchFailure ->
                            when (fetchFailure.errorType) {
                                RequestFailure.SKIPPED -> null //Skipped requests are not reported
                                RequestFailure.CAPPED -> "capped"
                                // These three failure types share "adapter_failure". Any type not
                                // listed here, other than SKIPPED, falls through to "no_fill".
                                RequestFailure.ADAPTER_NOT_STARTED,
                                RequestFailure.BAD_CREDENTIALS,
                                RequestFailure.UNSUPPORTED_AD_TYPE -> "adapter_failure"
                                RequestFailure.TIMEOUT -> "timeout"
                                else -> "no_fill"
                            }
                        }
                    }

                    //Statuses with no value are not reported
                    if (!requestStatus.isNullOrEmpty()) {
                        val nm = networkResult.networkModel
                        val statsObject = JSONObject()
                        statsObject.put("request_outcome", requestStatus)
                        // The key is only written for the winner; other entries have no "winner"
                        // key at all rather than false.
                        if (networkResult == winningNetworkResult) {
                            statsObject.put("winner", true)
                        }
                        statsObject.put("placement_id", nm.instanceId)
                        // Uses nm.h alone when extraInstanceData is null; otherwise the two are
                        // combined with + before being turned into a JSONObject.
                        val instanceData =
                            networkResult.extraInstanceData?.let {
                                nm.h + it
                            } ?: nm.h
                        statsObject.put("instance_data", JSONObject(instanceData))

                        // Ranks are counted after the NOT_YET_REQUESTED filter but before
                        // unreported statuses are dropped. For example, results
                        // [NOT_YET_REQUESTED, fill, SKIPPED, timeout] become [fill, SKIPPED,
                        // timeout]. Fill gets rank 1, SKIPPED is omitted, and timeout gets rank 3,
                        // leaving a gap.
                        val networkRank = index + 1
                        statsObject.put("rank", networkRank)

                        statsJsonArray.put(statsObject)
                    }
                }
        }.onFailure {
            Logger.error(
                "AuctionRequestBody - Error when converting mediation bids to json",
                it
            )
        }

        return statsJsonArray
    }

    @JvmStatic
    fun sessionsToJson(
        sessionTracker: UserSessionTracker, adType: Constants.AdType, currentTimestamp: Long
    ): JSONArray {
        val sessionsJson = JSONArray()

        // One JSON object is emitted per session, in the order getAllSessions returns them; no
        // sessions gives an empty array.
        val sessions = sessionTracker.getAllSessions()
        sessions.forEach { userSessionState ->
            val userSessionJson = JSONObject()

            //The age of the session relative to the given timestamp
            userSessionJson.put("age", userSessionState.getAge(currentTimestamp))
            userSessionJson.put("dur", userSessionState.duration)

            //Information based on the current ad type
            userSessionJson.put("imp", userSessionState.impressionsFor(adType))
            userSessionJson.put("cli", userSessionState.clicksFor(adType))
            // Impressions and clicks are always taken for the given ad type, but completions are
            // only reported for REWARDED; every other type writes 0.
            userSessionJson.put(
                "com",
                if (adType == Constants.AdType.REWARDED) userSessionState.completions else 0
            )

            sessionsJson.put(userSessionJson)
        }

        return sessionsJson
    }

    @JvmStatic
    fun programmaticBidsToJson(networks: List<ProgrammaticNetworkInfo?>): JSONArray {
        val programmaticBidsJsonArray = JSONArray()
        runCatching {
            // A null entry fails the first check, because network?.programmaticName is then null,
            // so it is skipped and logged. appId is only checked for null, so an empty appId still
            // passes.
            networks.forEach { network ->
                // Check for compulsory network information
                if (network?.programmaticName.isNullOrEmpty() ||
                    network?.placementId.isNullOrEmpty() ||
                    network?.appId == null
                ) {
                    Logger.debug(
                        "AuctionRequestBody - Skipping network, as it has missing compulsory fields - $network"
                    )
                } else {
                    val pmnIdObject = JSONObject()
                    pmnIdObject.put("pmn_id", network.programmaticName)
                    pmnIdObject.put("pmn_app_id", network.appId)
                    pmnIdObject.put("pmn_placement", network.placementId)
                    // The session key is optional and omitted when null or empty, unlike the three
                    // compulsory fields above.
                    if (!network.sessionId.isNullOrEmpty()) {
                        pmnIdObject.put("pmn_session", network.sessionId)
                    }
                    pmnIdObject.put("instance_data", JSONObject(network.instanceData))
                    programmaticBidsJsonArray.put(pmnIdObject)
                }
            }
        }.onFailure {
            Logger.error(
                "AuctionRequestBody - Error when converting programmatic bids to json",
                it
            )
        }

        return programmaticBidsJsonArray
    }
}
