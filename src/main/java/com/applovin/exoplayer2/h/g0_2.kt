/*
 * Packages four untyped arguments and a kind selector into a Runnable whose run method casts them
 * back and dispatches to one call. Most branches only forward their arguments, but kind 2 starts a
 * test-suite auction for a single placement. It turns the placement metadata into a NetworkModel,
 * wraps that in a MediationRequest and a MediationConfig3, and joins these with shared services
 * from com.fyber.fairbid.internal.e_2 into an AuctionRequest. It then starts the auction with
 * settings for the ad type and registers PlacementFetchListener on the manager's executor. The
 * captured SettableFuture is passed to that listener, not completed here.
 */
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

import ads.mediation.AuctionRequest
import ads.mediation.DefaultJsonConfig
import ads.mediation.MediationConfig3
import ads.mediation.PlacementFetchListener
import ads.mediation.PlacementManager
import ads.mediation.PlacementMetadata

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
            // Kind 0 has the same argument layout as kind 0 in f0_2 but calls q_2.a_2.b.
            0 -> {
                val listener = arg0 as q_2.a_2?
                val resultCallback = arg1 as q_2?
                val result = arg2 as j_2?
                val sessionManager = arg3 as m_2?

                q_2.a_2.b(listener, resultCallback, result, sessionManager)
            }
            // Kind 1 has the same layout as kind 1 in f0_2 but calls MyTargetAdapter.a.
            1 -> {
                val apikey = arg0 as Int?
                val adapter = arg1 as MyTargetAdapter?
                val result = arg2 as FetchOptions?
                val adFuture = arg3 as SettableFuture<*>?

                MyTargetAdapter.a(apikey, adapter, result, adFuture.uncheckedCast())
            }
            2 -> {
                // Manager and metadata use non-null casts, so kind 2 fails at once if either is
                // null. The banner options and the future may be null.
                val manager = arg0 as PlacementManager
                val placementData = arg1 as PlacementMetadata
                val internalBannerOptions = arg2 as InternalBannerOptions?
                val adFuture = arg3 as SettableFuture<*>?


                val adapterName = manager.adapter.getCanonicalName()
                // adUnit is force-unwrapped here, as is placement further down. Metadata missing
                // either throws NullPointerException before the auction starts.
                val adUnit = placementData.adUnit!!
                val position = adUnit.order
                val placementType = placementData.type
                val instanceId = placementData.instanceId
                val mediationData = placementData.data
                // One empty list serves as the tags for both the NetworkModel and the
                // MediationConfig3.
                val tags = emptyList<Nothing>()
                // Only the name, ad type, position, instance id and data come from the placement.
                // Every other NetworkModel argument is a constant, and the model built with
                // c0_2.D1 becomes the auction model.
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
                            DefaultJsonConfig.DEFAULT,
                            0
                        )
                    )
                // The request is keyed by the ad type and the placement id.
                val mediationRequest = MediationRequest(
                    placementType,
                    placementData.id
                )
                // Both setters run before the request is shared with AuctionRequest and
                // WaterfallAuditResult, so both of those see these settings.
                mediationRequest.setTestSuiteRequest()
                mediationRequest.setInternalBannerOptions(internalBannerOptions)
                // Only banners get a refresh limit. It is read from the banner config key
                // "refresh_no_fill_limit", with 3 when the key is absent; a stored 5.0 becomes 5
                // through Number.toInt.
                if (placementType == Constants.AdType.BANNER) {
                    val maxRetries = com.fyber.fairbid.internal.e_2.a.mediationManager().mediationConfig.sdkConfiguration.bannerConfig()
                        .get<Number>("refresh_no_fill_limit", 3)
                        .toInt()
                    mediationRequest.setBannerRefreshLimit(maxRetries)
                }

                // Every run of this branch sets the same fixed session id string.
                mediationRequest.setMediationSessionId("00000000")
                val placement = placementData.placement!!
                // Combines the ad unit's fields with the shared empty tags and the auction model
                // built above.
                val config = MediationConfig3(
                    adUnit.name,
                    adUnit.order,
                    tags,
                    auctionModel,
                    adUnit.title,
                    adUnit.format,
                    adUnit.status,
                    adUnit.maxRetries,
                    adUnit.enabled,
                    adUnit.fetchMode,
                    adUnit.defaultMode,
                    adUnit.debug,
                    adUnit.displayName
                )
                // The two e_2 values are read once and reused for every service this branch passes
                // on.
                val appInstance = com.fyber.fairbid.internal.e_2.a
                val appFactory = com.fyber.fairbid.internal.e_2.b

                // Beyond the request, model, placement and config, the auction gets the manager's
                // executor and utils, services from e_2.a, the booleans false and true, a null,
                // and a fresh SettableFuture that is separate from the captured one.
                val auctionRequest = AuctionRequest(
                    mediationRequest,
                    auctionModel,
                    placement,
                    config,
                    appInstance.mediationManager().mediationConfig.exchangeData,
                    appInstance.a(),
                    manager.executor,
                    manager.utils,
                    appInstance.mediationManager().idUtils,
                    appInstance.analyticsReporter(),
                    false,
                    true,
                    null,
                    SettableFuture.create()
                )

                // The two timestamps come from separate currentTimeMillis calls, so they can
                // differ slightly.
                val auditResult = WaterfallAuditResult(
                    placementData.placement,
                    placementData.adUnit,
                    mediationRequest,
                    System.currentTimeMillis(),
                    System.currentTimeMillis()
                )

                // The fetch config is chosen by ad type, so "disable_marketplace" is read from the
                // rewarded, interstitial or banner config that matches the placement.
                val settings = when (placementType) {
                    Constants.AdType.REWARDED -> {
                        manager.fetchHelper.rewardedConfig()
                    }
                    Constants.AdType.INTERSTITIAL -> {
                        manager.fetchHelper.interstitialConfig()
                    }
                    Constants.AdType.BANNER -> {
                        manager.fetchHelper.bannerConfig()
                    }
                    // An UNKNOWN type throws IllegalArgumentException, which ends run before any
                    // auction is requested.
                    Constants.AdType.UNKNOWN -> {
                        throw IllegalArgumentException("Should not happen™")
                    }
                }

                // The timeout is the format's "auction_request_timeout", with 5 when absent.
                // appFactory.E.value must be a UserSessionTracker or the cast throws. The last
                // argument negates advertisingIdAllowed, so it is true when the advertising id may
                // not be used.
                val futureResult = auctionRequest
                    .requestAuction(
                        adUnit.title,
                        adUnit.format.get<Number>("auction_request_timeout", 5).toInt(),
                        auditResult,
                        settings.get("disable_marketplace", false),
                        appFactory.E.value as UserSessionTracker,
                        appInstance.mediationManager().trackingIDsUtils,
                        appInstance.mediationManager().privacyStore,
                        !appFactory.g().advertisingIdAllowed
                    )

                // The listener receives the captured future, metadata, request and manager, and is
                // registered with manager.executor. run returns right after this without waiting
                // for the auction.
                futureResult.addListener(
                    PlacementFetchListener(
                        adFuture.uncheckedCast(),
                        placementData,
                        mediationRequest,
                        manager
                    ), manager.executor
                )
            }
            // Kind 3 passes bids as a d9_2 unchanged, while data goes through uncheckedCast.
            3 -> {
                val instance = arg0 as f9_2?
                val bids = arg1 as d9_2?
                val data = arg2 as Map<*, *>?
                val context = arg3 as Context?
                f9_2.a(instance, bids, data.uncheckedCast(), context)
            }
            else -> {
                // Every kind other than 0 to 3 lands here, so the four arguments must then match
                // the parameters of w_2.b.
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
