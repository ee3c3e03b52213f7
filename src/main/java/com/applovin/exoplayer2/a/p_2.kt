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

import ads.mediation.ab_2
import ads.mediation.dj
import ads.mediation.ga_2
import ads.mediation.hg_2
import ads.mediation.hi
import ads.mediation.i5_2
import ads.mediation.jb_2
import ads.mediation.ji
import ads.mediation.m9_2
import ads.mediation.n1_2
import ads.mediation.o0_2
import ads.mediation.of_2
import ads.mediation.pd_2
import ads.mediation.t_2
import ads.mediation.yg_2
import ads.mediation.z3_2

class p_2(
    @JvmField val e: Any?,
    @JvmField val d: Int,
    @JvmField val f: Any?,
    @JvmField val g: Any?,
    @JvmField val c: Int
) : com.applovin.exoplayer2.l.p_2.a_2<Any?>, SettableFuture.Listener<Any?>, m90.a_2<Any?> {

    /**
     * Fixes c to 1, which selects the fo.Q path in invoke, and moves d to the end of the argument
     * list.
     */
    constructor(e: m9_2, f: yg_2, g: ArrayList<*>, d: Int) : this(e, d, f, g, 1)

    override fun invoke(listener: Any?) {
        when (c) {
            // Only c == 0 takes this path. Every other value falls through to fo.Q.
            0 -> a_2.f0(e as b_2.a_2, d, f as an.e_2, g as an.e_2, listener as b_2)
            else -> fo.Q(e as k9_2.a_2, d, f as gt0.c_2, g as gt0.c_2, listener as k9_2)
        }
    }

    override fun onComplete(result: Any?, error: Throwable?) {
        val auctionRequest = e as m9_2
        val auctionReqResponse = f as yg_2
        // onComplete casts e, f and g to m9_2, yg_2 and List, so it only works on instances built
        // with the secondary constructor or with arguments of those types.
        val networkModels = g as List<*>
        val auctionResponse = result as hg_2?
        val currentTimeMillis = System.currentTimeMillis()
        // Measured against System.currentTimeMillis, so auctionRequest.o must come from the same
        // clock. For example, o = 1000 and now = 1450 give an elapsed of 450.
        val elapsed = currentTimeMillis - auctionRequest.o
        val fallback = auctionRequest.k
        val mediationRequest = auctionRequest.a
        val adUnit = auctionRequest.d
        val analyticsReporter = auctionRequest.j
        val auctionAgent = auctionRequest.n
        val auctionResult = auctionRequest.m
        val placement = auctionRequest.c
        if (auctionResponse != null) {
            analyticsReporter.E(mediationRequest, adUnit, elapsed, auctionResponse.c, fallback)
            val eventSender = analyticsReporter.f
            val timestampSource = analyticsReporter.b
            val eventFactory = analyticsReporter.a
            val order = adUnit.b
            val statusCode = auctionResponse.c
            // A 204 counts as a normal no-fill, so the result is set with a value rather than an
            // exception.
            if (statusCode == 204) {
                m9_2.c(placement.id, pd_2.NO_FILL)
                auctionAgent.a("Request success - returned `no fill` response - 204")
                val buildEvent = analyticsReporter.d(eventFactory.a(17), placement.adType, placement.id)
                buildEvent.d = of_2.H(mediationRequest)
                buildEvent.c = i5_2(order)
                buildEvent.h = timestampSource.a()
                buildEvent.k.put("fallback", fallback)
                r6.h_2.c(eventSender, buildEvent, buildEvent, false)
                auctionResult.set(r6.b_2(auctionRequest.o, currentTimeMillis))
            } else {
                val body = auctionResponse.b
                // An empty body is treated as an error even when the status is not 204.
                if (body.length() > 0) {
                    auctionAgent.b("Request success - returned status code -> %d - response -> %s", statusCode, body.toString())
                    val headers = auctionResponse.a
                    val adTypeHeader = headers["X-IA-Ad-Type"]
                    // A null or empty header, or one that fails toInt, leaves iaIdType null.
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
                        // An absent or non-numeric header maps to 4. For example, "11" gives 1,
                        // "14" gives 2, "6" gives 3 and "7" gives 4.
                        null -> 4
                        4, 6, 8 -> 3
                        11 -> 1
                        14 -> 2
                        15 -> 3
                        else -> 4
                    }
                    val iaIdSession = headers["X-IA-SESSION-TIMEOUT"]
                    val sessionTimeout = if (iaIdSession != null) ig.k_2.I1(iaIdSession) else null
                    val trackingUrls = z3_2(body.optString("impression"), body.optString("click"), body.optString("completion"))
                    // pricing_value falls back to 0.0 when the "auction" object or the key is
                    // missing.
                    val optDouble = Utils.getJSONEntryOrEmpty(body, "auction").optDouble("pricing_value", 0.0)
                    // Kind 2 is built from the tracking URLs and the price only, with no ad
                    // markup. Kind 4 keeps only a timestamp.
                    val auctionData: ab_2 = if (iaIdType2 == 2) {
                        ab_2.d_2(trackingUrls, optDouble, iaIdType2, headers, sessionTimeout, System.currentTimeMillis())
                    } else {
                        val hasAd = body.has("ad")
                        val auctionObject = body.optJSONObject("auction")
                        // markup falls back to "" when "ad" or "markup" is absent.
                        val optString = Utils.getJSONEntryOrEmpty(body, "ad").optString("markup", "")
                        if (iaIdType2 == 3) {
                            val iaAddomain = headers["X-IA-Adomain"]
                            val iaCreativeId = headers["X-IA-Creative-ID"]
                            val iaCampaignId = headers["X-IA-Campaign-ID"]
                            val iaAdNetwork = headers["X-IA-AdNetwork"]
                            ab_2.a_2(trackingUrls, iaAddomain, iaCreativeId, iaCampaignId, iaAdNetwork,
                                optDouble, hasAd, auctionObject, iaIdType2, optString, headers, sessionTimeout, System.currentTimeMillis())
                        } else if (iaIdType2 == 1) {
                            val pmn = Utils.getJSONEntryOrEmpty(body, "pmn")
                            ab_2.c_2(trackingUrls, pmn, optDouble, hasAd, auctionObject, iaIdType2,
                                optString, headers, sessionTimeout, System.currentTimeMillis())
                        } else {
                            ab_2.b_2(System.currentTimeMillis())
                        }
                    }
                    val status = auctionData.o()
                    if (!status.a()) {
                        m9_2.c(placement.id, pd_2.ERROR)
                        val kind = auctionData.h()
                        val failure = auctionData.o()
                        // Failure reporting depends on kind. Kind 2 and any other kind report
                        // nothing here, but the result still fails below.
                        when (kind) {
                            1 -> {
                                analyticsReporter.r(auctionRequest.c, auctionRequest.d, auctionRequest.a, auctionData, failure.message)
                            }
                            3 -> {
                                analyticsReporter.u(auctionRequest.c, auctionRequest.d, auctionRequest.a, auctionData, failure.message, auctionRequest.k)
                            }
                            4 -> {
                                analyticsReporter.F(placement, adUnit, mediationRequest)
                            }
                            else -> {}
                        }
                        auctionResult.setException(n1_2.o_2(status.message))
                    } else {
                        // fillTime is read once so the stored result carries a single fill
                        // timestamp.
                        val fillTime = System.currentTimeMillis()
                        m9_2.c(placement.id, pd_2.FILL)
                        val kind = auctionData.h()
                        if (kind == 2) {
                            val buildEvent = analyticsReporter.d(eventFactory.a(78), placement.adType, placement.id)
                            buildEvent.d = of_2.H(mediationRequest)
                            buildEvent.c = i5_2(order)
                            buildEvent.h = timestampSource.a()
                            r6.h_2.c(eventSender, buildEvent, buildEvent, false)
                            auctionResult.set(o0_2(auctionData.n(), auctionRequest.o, fillTime, auctionData))
                        } else if (kind == 1) {
                            // JSONException must be caught before the general Exception handler,
                            // or its specific message would never be reported.
                            try {
                                val programmaticJson = auctionData.k()
                                val markup = auctionData.j()
                                val value = auctionData.l()
                                val programmaticAd = PMNAd.Companion.a(markup, programmaticJson, value, networkModels)
                                auctionResult.set(t_2(programmaticAd, auctionRequest.b, auctionRequest.o, fillTime, auctionData))
                            } catch (ex: JSONException) {
                                analyticsReporter.r(auctionRequest.c, auctionRequest.d, auctionRequest.a, auctionData,
                                    "There was a problem parsing the json for a programmatic response")
                                auctionResult.setException(n1_2.j_2())
                            } catch (ex: Exception) {
                                // A null exception message becomes "", so the reporter and the
                                // exception always get a non-null string.
                                val message = ex.message ?: ""
                                analyticsReporter.r(auctionRequest.c, auctionRequest.d, auctionRequest.a, auctionData, message)
                                auctionResult.setException(n1_2.n_2(message))
                            }
                        } else if (kind == 3) {
                            val parsedAdResponse = jb_2(body, headers, auctionData.l())
                            auctionResult.set(hi(parsedAdResponse, auctionRequest.o, fillTime, auctionData))
                        }
                    }
                } else {
                    analyticsReporter.F(placement, adUnit, mediationRequest)
                    auctionAgent.b("Request finish - returned status code -> %s - empty response", statusCode)
                    val errorMessage = auctionReqResponse.c
                    // A null error message becomes "".
                    auctionResult.setException(n1_2.d_2(errorMessage ?: ""))
                }
            }
        }
        // The response and the error are handled separately, so if both are non-null both branches
        // run. Each error path reports only when its setException call returns true, which keeps
        // an already settled result from being reported twice.
        if (error != null) {
            if (com.fyber.fairbid.common.concurrency.a_2.a(error)) {
                val remainingTime = d
                auctionAgent.a("Auction request timed out after $remainingTime seconds")
                // A non-null cause must be a TimeoutException, or this cast throws. With no cause,
                // a new TimeoutException is built from the error message.
                val timeoutException = if (error.cause != null) {
                    error.cause as TimeoutException
                } else {
                    TimeoutException(error.message)
                }
                // The timeout event and the TIMEOUT status are recorded only when this call
                // settled auctionResult.
                if (auctionResult.setException(n1_2.l_2(timeoutException))) {
                    m9_2.c(placement.id, pd_2.TIMEOUT)
                    val event = analyticsReporter.a.a(52)
                    val adType = mediationRequest.adType
                    val buildEvent = ji.e(adType, mediationRequest, analyticsReporter, event, adType)
                    buildEvent.d = of_2.H(mediationRequest)
                    buildEvent.c = i5_2(adUnit.b)
                    buildEvent.h = analyticsReporter.b.a()
                    buildEvent.k.run {
                        put("auction_request_timeout", remainingTime)
                        put("latency", elapsed)
                        put("fallback", fallback)
                    }
                    r6.h_2.c(analyticsReporter.f, buildEvent, buildEvent, false)
                }
            } else {
                auctionAgent.b("Auction - exception performing the request %s", error.localizedMessage)
                if (auctionResult.setException(n1_2.a_2.a(error))) {
                    m9_2.c(placement.id, pd_2.ERROR)
                    val cause = error.cause
                    // A dj cause is reported with its own code. A ga_2 cause is reported as if a
                    // response had arrived with code cause.c.
                    if (cause is dj) {
                        val message = cause.message
                        analyticsReporter.q(auctionRequest.c, auctionRequest.d, auctionRequest.a, auctionRequest.o,
                            cause.c, message ?: "", auctionRequest.k)
                    } else if (cause is ga_2) {
                        analyticsReporter.E(auctionRequest.a, auctionRequest.d, elapsed, cause.c, auctionRequest.k)
                        analyticsReporter.F(placement, adUnit, mediationRequest)
                    } else {
                        val message = error.message
                        analyticsReporter.q(auctionRequest.c, auctionRequest.d, auctionRequest.a, auctionRequest.o,
                            auctionReqResponse.b, message ?: "", auctionRequest.k)
                    }
                }
            }
        }

        // When there is neither a response nor an error, auctionReqResponse.c must be non-null,
        // because the !! throws otherwise.
        if (auctionResponse == null && error == null) {
            analyticsReporter.q(auctionRequest.c, auctionRequest.d, auctionRequest.a, auctionRequest.o,
                auctionReqResponse.b, auctionReqResponse.c!!, auctionRequest.k)
        }
    }
}
