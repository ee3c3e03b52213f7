/*
 * Handles two kinds of callback through one class, p_2, whose fields e, d, f and g are untyped and
 * are read according to the tag c. invoke() passes the four fields and the listener to a_2.f0 when
 * c is 0, and to fo.Q for any other c. onComplete() takes an auction response and/or a Throwable,
 * sends analytics, posts a FillStatus for the placement and settles the auctionResult future with
 * a result or an exception. Its three blocks (response, error, neither) are independent of each
 * other.
 */
package com.applovin.exoplayer2.a

import com.applovin.exoplayer2.an
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.internal.Utils
import com.fyber.fairbid.sdk.ads.PMNAd
import com.yandex.mobile.ads.impl.fo
import com.yandex.mobile.ads.impl.gt0
import com.yandex.mobile.ads.impl.k9_2
import com.yandex.mobile.ads.impl.m90

import java.util.ArrayList
import java.util.concurrent.TimeoutException

import org.json.JSONException
import org.json.JSONObject

import ads.mediation.AuctionData
import ads.mediation.AuctionRequest
import ads.mediation.AuctionRequestResponse
import ads.mediation.AuctionRequestResponseHandler
import ads.mediation.AuctionResponseData
import ads.mediation.AdEventReporter
import ads.mediation.CodedException
import ads.mediation.ErrorWithCode
import ads.mediation.EventBuilders
import ads.mediation.ExchangeAuctionResponse
import ads.mediation.FetchError
import ads.mediation.FillStatus
import ads.mediation.FillTimestamp
import ads.mediation.ParsedAdResponse
import ads.mediation.ProgrammaticAuctionResponse
import ads.mediation.SimpleNetworkInfo
import ads.mediation.TmnAuctionResult

/**
 * Nothing in the primary constructor checks its arguments. Each caller must pass values whose
 * runtime types match the casts that invoke() or onComplete() will make for the chosen c.
 */
class p_2(
    @JvmField val e: Any?,
    @JvmField val d: Int,
    @JvmField val f: Any?,
    @JvmField val g: Any?,
    @JvmField val c: Int
) : com.applovin.exoplayer2.l.p_2.a_2<Any?>, SettableFuture.Listener<AuctionRequestResponse?>, m90.a_2<Any?> {

    /**
     * The secondary constructor fixes c at 1 and stores the request in e, the handler in f and the
     * network list in g. The timeout path logs d as a number of seconds.
     */
    constructor(e: AuctionRequest, f: AuctionRequestResponseHandler, g: MutableList<*>, d: Int) : this(e, d, f, g, 1)

    /**
     * This dispatch uses only c. A value of 0 picks a_2.f0, and every other value, including the 1
     * set by the secondary constructor, picks fo.Q. Each side casts e, f, g and the listener to
     * its own types.
     */
    override fun invoke(listener: Any?) {
        when (c) {
            0 -> a_2.f0(e as b_2.a_2, d, f as an.e_2, g as an.e_2, listener as b_2)
            else -> fo.Q(e as k9_2.a_2, d, f as gt0.c_2, g as gt0.c_2, listener as k9_2)
        }
    }

    /**
     * The response block and the error block are not exclusive. If both result and error are
     * non-null, both run, and each may try to settle auctionResult.
     */
    override fun onComplete(result: AuctionRequestResponse?, error: Throwable?) {
        val auctionRequest = e as AuctionRequest
        val auctionReqResponse = f as AuctionRequestResponseHandler
        // onComplete casts e, f and g to AuctionRequest, AuctionRequestResponseHandler and List, so it only works on instances built
        // with the secondary constructor or with arguments of those types.
        val networkModels = g as List<*>
        // result is already declared as AuctionRequestResponse?, so this cast cannot fail.
        val auctionResponse = result as AuctionRequestResponse?
        val currentTimeMillis = System.currentTimeMillis()
        // Measured against System.currentTimeMillis, so auctionRequest.startTimeMillis must come from the same
        // clock. For example, o = 1000 and now = 1450 give an elapsed of 450.
        val elapsed = currentTimeMillis - auctionRequest.startTimeMillis
        // The request's fields are read once here, so every branch below reports against the same
        // placement, ad unit and mediation request.
        val fallback = auctionRequest.fallback
        val mediationRequest = auctionRequest.mediationRequest
        val adUnit = auctionRequest.adUnit
        val analyticsReporter = auctionRequest.analyticsReporter
        val auctionAgent = auctionRequest.auctionAgent
        val auctionResult = auctionRequest.auctionResult
        val placement = auctionRequest.placement
        if (auctionResponse != null) {
            // The status code is reported before any branching, so a 204 and an empty body are
            // both recorded as network results too.
            analyticsReporter.reportNetworkRequestResult(mediationRequest, adUnit, elapsed, auctionResponse.c, fallback)
            val eventSender = analyticsReporter.eventSender
            val timestampSource = analyticsReporter.timestampSource
            val eventFactory = analyticsReporter.eventFactory
            val order = adUnit.order
            val statusCode = auctionResponse.c
            // A 204 is not treated as an error. The future completes normally with a
            // TmnAuctionResult that holds the start time and the completion time.
            if (statusCode == 204) {
                AuctionRequest.postAuctionFinished(placement.id, FillStatus.NO_FILL)
                auctionAgent.log("Request success - returned `no fill` response - 204")
                val buildEvent = analyticsReporter.withAutoRequestingInfo(eventFactory.create(17), placement.adType, placement.id)
                buildEvent.request = AdEventReporter.toRequestInfo(mediationRequest)
                buildEvent.network = SimpleNetworkInfo(order)
                buildEvent.timestamp = timestampSource.create()
                buildEvent.data.put("fallback", fallback)
                eventSender.dispatchAd(buildEvent, buildEvent, false)
                auctionResult.set(TmnAuctionResult(auctionRequest.startTimeMillis, currentTimeMillis))
            } else {
                val body = auctionResponse.b
                // A body of length zero skips header parsing and status handling entirely and goes
                // to the empty-response branch at the end of this block.
                if (body.length() > 0) {
                    auctionAgent.logFormat("Request success - returned status code -> %d - response -> %s", statusCode, body.toString())
                    val headers = auctionResponse.a
                    val adTypeHeader = headers["X-IA-Ad-Type"]
                    // A header that is absent, empty or not an integer yields null. For example,
                    // "abc" throws NumberFormatException, which is caught here, so the kind
                    // becomes 4.
                    val iaIdType = if (adTypeHeader != null && adTypeHeader.length != 0) {
                        try {
                            adTypeHeader.toInt()
                        } catch (ex: NumberFormatException) {
                            null
                        }
                    } else {
                        null
                    }
                    // Ad kind derived from the X-IA-Ad-Type header; 4 when missing or unrecognised
                    val iaIdType2 = when (iaIdType) {
                        null -> 4
                        4, 6, 8 -> 3
                        11 -> 1
                        14 -> 2
                        15 -> 3
                        else -> 4
                    }
                    // The winner (tracking urls, price, markup, programmatic network, expiry) is
                    // read from the body by AuctionData itself. Kind 4 keeps no winner.
                    val auctionData: AuctionData = if (iaIdType2 != 4) {
                        AuctionData(body, System.currentTimeMillis())
                    } else {
                        // For kind 4, the real body is not used. A one-field JSON object whose
                        // status names the raw header value takes its place.
                        AuctionData(JSONObject().put("status", "unknown ad type: $adTypeHeader"), System.currentTimeMillis())
                    }
                    val status = auctionData.o()
                    // Any value of o() other than the literal "fill" is handled as a failure. The
                    // extra report depends on the kind: 1 reports a placement error, 3 a fallback
                    // error and 4 an auction failure, while kind 2 gets none. In every case the
                    // future then fails with the status string as its message.
                    if (status != "fill") {
                        AuctionRequest.postAuctionFinished(placement.id, FillStatus.ERROR)
                        val kind = iaIdType2
                        val failure = auctionData.o()
                        when (kind) {
                            1 -> {
                                analyticsReporter.reportPlacementError(auctionRequest.placement, auctionRequest.adUnit, auctionRequest.mediationRequest, auctionData, failure)
                            }
                            3 -> {
                                analyticsReporter.reportFallbackError(auctionRequest.placement, auctionRequest.adUnit, auctionRequest.mediationRequest, auctionData, failure, auctionRequest.fallback)
                            }
                            4 -> {
                                analyticsReporter.reportAuctionFailure(mediationRequest, adUnit, placement)
                            }
                            else -> {}
                        }
                        auctionResult.setException(FetchError.AuctionError(Exception(status)))
                    } else {
                        // The fill time is taken here, after the body has been parsed. It can
                        // therefore be later than currentTimeMillis, which the elapsed time was
                        // based on.
                        val fillTime = System.currentTimeMillis()
                        AuctionRequest.postAuctionFinished(placement.id, FillStatus.FILL)
                        val kind = iaIdType2
                        // Kind 2 sends event type 78 and completes with the parsed auction data
                        // alone.
                        if (kind == 2) {
                            val buildEvent = analyticsReporter.withAutoRequestingInfo(eventFactory.create(78), placement.adType, placement.id)
                            buildEvent.request = AdEventReporter.toRequestInfo(mediationRequest)
                            buildEvent.network = SimpleNetworkInfo(order)
                            buildEvent.timestamp = timestampSource.create()
                            eventSender.dispatchAd(buildEvent, buildEvent, false)
                            auctionResult.set(AuctionResponseData(auctionData))
                        } else if (kind == 1) {
                            try {
                                val programmaticJson = auctionData.k()
                                val markup = auctionData.j()
                                val value = auctionData.price()
                                // The ad is built from the list held in g, while the response
                                // object below carries auctionRequest.networkModels. With the
                                // secondary constructor these are whatever the caller passed
                                // separately.
                                val programmaticAd = PMNAd.Companion.a(markup, programmaticJson, value, networkModels)
                                auctionResult.set(ProgrammaticAuctionResponse(programmaticAd, auctionRequest.networkModels, auctionRequest.startTimeMillis, fillTime, auctionData))
                            } catch (ex: JSONException) {
                                analyticsReporter.reportPlacementError(auctionRequest.placement, auctionRequest.adUnit, auctionRequest.mediationRequest, auctionData,
                                    "There was a problem parsing the json for a programmatic response")
                                auctionResult.setException(FetchError.AuctionError(ex))
                            } catch (ex: Exception) {
                                val message = ex.message ?: ""
                                analyticsReporter.reportPlacementError(auctionRequest.placement, auctionRequest.adUnit, auctionRequest.mediationRequest, auctionData, message)
                                auctionResult.setException(FetchError.AuctionError(ex))
                            }
                        } else if (kind == 3) {
                            // Kind 3 keeps the raw body and headers next to the price, so later
                            // code can read the exchange response as it arrived.
                            val parsedAdResponse = ParsedAdResponse(body, headers, auctionData.price())
                            auctionResult.set(ExchangeAuctionResponse(auctionData, parsedAdResponse, FillTimestamp.Local(fillTime)))
                        }
                    }
                } else {
                    analyticsReporter.reportAuctionFailure(mediationRequest, adUnit, placement)
                    auctionAgent.logFormat("Request finish - returned status code -> %s - empty response", statusCode)
                    // The exception message comes from the handler's errorMessage, or "" when that
                    // is null, not from the status code.
                    val errorMessage = auctionReqResponse.errorMessage
                    auctionResult.setException(FetchError.AuctionError(Exception(errorMessage ?: "")))
                }
            }
        }
        if (error != null) {
            // When com.fyber.fairbid.common.concurrency.a_2.a(error) returns true, the error takes
            // the timeout path. Otherwise it is handled as a general request failure.
            if (com.fyber.fairbid.common.concurrency.a_2.a(error)) {
                val remainingTime = d
                auctionAgent.log("Auction request timed out after $remainingTime seconds")
                // An existing cause is cast to TimeoutException and used. Without a cause, a new
                // TimeoutException is built from the error's message.
                val timeoutException = if (error.cause != null) {
                    error.cause as TimeoutException
                } else {
                    TimeoutException(error.message)
                }
                // The TIMEOUT status and event 52 are sent only when this call is the one that
                // settles the future. So no timeout event is sent if the response block above
                // already settled it.
                if (auctionResult.setException(FetchError.AuctionError(timeoutException))) {
                    AuctionRequest.postAuctionFinished(placement.id, FillStatus.TIMEOUT)
                    val event = analyticsReporter.eventFactory.create(52)
                    val adType = mediationRequest.adType
                    val buildEvent = EventBuilders.build(adType, mediationRequest, analyticsReporter, event, adType)
                    buildEvent.request = AdEventReporter.toRequestInfo(mediationRequest)
                    buildEvent.network = SimpleNetworkInfo(adUnit.order)
                    buildEvent.timestamp = analyticsReporter.timestampSource.create()
                    // The timeout is recorded in seconds (d), the latency in milliseconds
                    // (elapsed), and fallback as given by the request.
                    buildEvent.data.run {
                        put("auction_request_timeout", remainingTime)
                        put("latency", elapsed)
                        put("fallback", fallback)
                    }
                    analyticsReporter.eventSender.dispatchAd(buildEvent, buildEvent, false)
                }
            } else {
                auctionAgent.logFormat("Auction - exception performing the request %s", error.localizedMessage)
                // As with the timeout, the ERROR status and the reports below happen only when
                // FetchError.from(error) actually settles the future.
                if (auctionResult.setException(FetchError.from(error))) {
                    AuctionRequest.postAuctionFinished(placement.id, FillStatus.ERROR)
                    val cause = error.cause
                    // A CodedException cause is reported with its own code. An ErrorWithCode cause is reported as if a
                    // response had arrived with code cause.code.
                    if (cause is CodedException) {
                        val message = cause.message
                        analyticsReporter.reportShowFailure(auctionRequest.placement, auctionRequest.adUnit, auctionRequest.mediationRequest, auctionRequest.startTimeMillis,
                            cause.code, message ?: "", auctionRequest.fallback)
                    } else if (cause is ErrorWithCode) {
                        analyticsReporter.reportNetworkRequestResult(auctionRequest.mediationRequest, auctionRequest.adUnit, elapsed, cause.code, auctionRequest.fallback)
                        analyticsReporter.reportAuctionFailure(mediationRequest, adUnit, placement)
                    } else {
                        val message = error.message
                        analyticsReporter.reportShowFailure(auctionRequest.placement, auctionRequest.adUnit, auctionRequest.mediationRequest, auctionRequest.startTimeMillis,
                            auctionReqResponse.statusCode, message ?: "", auctionRequest.fallback)
                    }
                }
            }
        }

        // When there is neither a response nor an error, auctionReqResponse.errorMessage must be non-null,
        // because the !! throws otherwise.
        if (auctionResponse == null && error == null) {
            // This block only reports. It does not settle auctionResult, so on this path the
            // future stays as it was before onComplete ran.
            analyticsReporter.reportShowFailure(auctionRequest.placement, auctionRequest.adUnit, auctionRequest.mediationRequest, auctionRequest.startTimeMillis,
                auctionReqResponse.statusCode, auctionReqResponse.errorMessage!!, auctionRequest.fallback)
        }
    }
}
