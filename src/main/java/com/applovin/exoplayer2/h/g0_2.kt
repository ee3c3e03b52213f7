package com.applovin.exoplayer2.h

import android.content.Context

import com.fyber.fairbid.ads.banner.internal.InternalBannerOptions
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.FetchOptions
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.mediation.display.NetworkModel
import com.fyber.fairbid.mediation.request.MediationRequest
import com.fyber.fairbid.sdk.mediation.adapter.mytarget.MyTargetAdapter
import com.fyber.fairbid.sdk.placements.WaterfallAuditResult
import com.fyber.fairbid.sdk.session.UserSessionTracker
import com.my.target.d9_2
import com.my.target.f9_2
import com.my.tracker.obfuscated.s0_2
import com.my.tracker.obfuscated.w0_2

import org.json.JSONObject

import ads.mediation.m9_2
import ads.mediation.p3_2
import ads.mediation.s7_2
import ads.mediation.si
import ads.mediation.ti
import ads.mediation.y5

// Runs one of several deferred calls, picked by kind, on the captured arguments.
class g0_2(
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val kind: Int
): Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val listener = arg0 as q_2.a_2?
                val resultCallback = arg1 as q_2?
                val result = arg2 as j_2?
                val sessionManager = arg3 as m_2?

                q_2.a_2.b(listener, resultCallback, result, sessionManager)
            }
            1 -> {
                val apikey = arg0 as Int?
                val adapter = arg1 as MyTargetAdapter?
                val result = arg2 as FetchOptions?
                val adFuture = arg3 as SettableFuture<*>?

                MyTargetAdapter.a(apikey, adapter, result, adFuture.uncheckedCast())
            }
            2 -> {
                val manager = arg0 as ti
                val placementData = arg1 as p3_2
                val internalBannerOptions = arg2 as InternalBannerOptions?
                val adFuture = arg3 as SettableFuture<*>?


                val adapterName = manager.a.getCanonicalName()
                val adUnit = placementData.e
                val position = adUnit.b
                val placementType = placementData.c
                val instanceId = placementData.b
                val mediationData = placementData.g
                val tags = id.y_2.c
                val auctionModel = androidx.activity.c0_2
                    .D1(
                        NetworkModel(
                            adapterName,
                            -1,
                            placementType,
                            2,
                            position,
                            instanceId,
                            tags,
                            mediationData,
                            0.0,
                            0.0,
                            0.0,
                            0.0,
                            y5.a_2.a(JSONObject()),
                            0
                        )
                    )
                val mediationRequest = MediationRequest(
                    placementType,
                    placementData.f
                )
                mediationRequest.setTestSuiteRequest()
                mediationRequest.setInternalBannerOptions(internalBannerOptions)
                if (placementType == Constants.AdType.BANNER) {
                    val maxRetries = com.fyber.fairbid.internal.e_2.b.k().sdkConfiguration.b()
                        .`get$fairbid_sdk_release`("refresh_no_fill_limit", 3)
                        .toInt()
                    mediationRequest.setBannerRefreshLimit(maxRetries)
                }

                mediationRequest.setMediationSessionId("00000000")
                val placement = placementData.d
                val config = s7_2(
                    adUnit.a,
                    adUnit.b,
                    tags,
                    auctionModel,
                    adUnit.e,
                    adUnit.f,
                    adUnit.g,
                    adUnit.h,
                    adUnit.i,
                    adUnit.j,
                    adUnit.k,
                    adUnit.l,
                    adUnit.m
                )
                val appInstance = com.fyber.fairbid.internal.e_2.a
                val appFactory = com.fyber.fairbid.internal.e_2.b

                val auctionRequest = m9_2(
                    mediationRequest,
                    auctionModel,
                    placement,
                    config,
                    appFactory.k().exchangeData,
                    appInstance.a(),
                    manager.h,
                    manager.c,
                    appFactory.j(),
                    appFactory.a(),
                    false,
                    true,
                    null,
                    SettableFuture.create()
                )

                val auditResult = WaterfallAuditResult(
                    placementData.d,
                    placementData.e,
                    mediationRequest,
                    System.currentTimeMillis(),
                    System.currentTimeMillis()
                )

                val settings = when (placementType) {
                    Constants.AdType.REWARDED -> {
                        manager.b.d()
                    }
                    Constants.AdType.INTERSTITIAL -> {
                        manager.b.c()
                    }
                    Constants.AdType.BANNER -> {
                        manager.b.b()
                    }
                    Constants.AdType.UNKNOWN -> {
                        throw IllegalArgumentException("Should not happen™")
                    }
                }

                val futureResult = auctionRequest
                    .a(
                        adUnit.e,
                        adUnit.f.`get$fairbid_sdk_release`("auction_request_timeout", 5).toInt(),
                        auditResult,
                        settings.`get$fairbid_sdk_release`("disable_marketplace", false),
                        appFactory.E.value as UserSessionTracker,
                        appFactory.h(),
                        appFactory.l(),
                        !appFactory.g().c
                    )

                futureResult.addListener(
                    si(
                        adFuture.uncheckedCast(),
                        placementData,
                        mediationRequest,
                        manager
                    ), manager.h
                )
            }
            3 -> {
                val instance = arg0 as f9_2?
                val bids = arg1 as d9_2?
                val data = arg2 as Map<*, *>?
                val context = arg3 as Context?
                f9_2.a(instance, bids, data.uncheckedCast(), context)
            }
            else -> {
                val context = arg0 as Context?
                val params = arg1 as w0_2?
                val listener = arg2 as com.my.tracker.obfuscated.m_2?
                val processor = arg3 as s0_2?
                com.my.tracker.obfuscated.w_2.b(context, params, listener, processor)
            }
        }
    }

    // Hands a value on to a parameter whose generic type is not spelled out here.
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any?.uncheckedCast(): T = this as T
}
