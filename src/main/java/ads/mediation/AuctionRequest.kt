/*
 * Builds and sends a server-side auction request for one placement, and returns the future meant
 * to carry its result. requestAuction first collects programmatic session info from the network
 * models whose adapters support programmatic for this request, after waiting on those adapters'
 * start futures. It then assembles a JSON body section by section (client, sdk, device, location,
 * request, unit, mediation auction data, contextual data and marketplace params). Each section is
 * wrapped so that a failure only logs and leaves that section out. The body is posted on the
 * shared scheduled executor, and a listener on the bid future receives the response handler, the
 * collected infos and the timeout. Companion helpers build a ProgrammaticNetworkInfo and post an
 * auction-finished event to the event bus.
 */
package ads.mediation

import ads.mediation.AuctionBodyBuilder.networkResultsToJson
import ads.mediation.AuctionBodyBuilder.programmaticBidsToJson
import ads.mediation.AuctionBodyBuilder.sessionsToJson
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Pair
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.concurrency.a_2
import com.fyber.fairbid.http.FairBidHttpUtils
import com.fyber.fairbid.http.connection.HttpClient
import com.fyber.fairbid.http.requests.DefaultUserAgentProvider
import com.fyber.fairbid.http.requests.JsonPostBodyProvider
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.Framework
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.internal.Utils
import com.fyber.fairbid.internal.c_2
import com.fyber.fairbid.mediation.Network
import com.fyber.fairbid.mediation.abstr.NetworkAdapter
import com.fyber.fairbid.mediation.adapter.AdapterPool
import com.fyber.fairbid.mediation.display.NetworkModel
import com.fyber.fairbid.mediation.pmn.ProgrammaticNetworkAdapter
import com.fyber.fairbid.mediation.pmn.ProgrammaticNetworkInfo
import com.fyber.fairbid.mediation.pmn.ProgrammaticSessionInfo
import com.fyber.fairbid.mediation.request.MediationRequest
import com.fyber.fairbid.sdk.mediation.adapter.marketplace.MarketplaceAdapter
import com.fyber.fairbid.sdk.placements.Placement
import com.fyber.fairbid.sdk.placements.WaterfallAuditResult
import com.fyber.fairbid.sdk.session.UserSessionTracker
import com.fyber.fairbid.sdk.testsuite.bus.EventBus
import com.fyber.fairbid.user.Gender
import com.fyber.fairbid.user.UserInfo
import com.fyber.inneractive.sdk.config.IAConfigManager
import com.fyber.inneractive.sdk.serverapi.b_2
import com.fyber.inneractive.sdk.util.f0_2
import com.fyber.inneractive.sdk.util.l_2
import marketplacesdk.MarketplaceSdkConfig
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Holds everything one auction needs: the request, candidate network models, placement, ad unit,
 * exchange data, adapter pool and executor. auctionResult is supplied by the caller and handed
 * back unchanged from requestAuction.
 */
class AuctionRequest(
    val mediationRequest: MediationRequest,
    val networkModels: List<NetworkModel>,
    val placement: Placement,
    val adUnit: MediationConfig3,
    val exchangeData: Map<String, Any>,
    val adapterPool: AdapterPool,
    val scheduledExecutor: ScheduledExecutorService,
    val clockHelper: Utils.a_2,
    val idUtils: IdUtils,
    val analyticsReporter: AdEventReporter,
    val fallback: Boolean,
    val demandTestMode: Boolean,
    auctionAgent: PrefixedLogger?,
    val auctionResult: SettableFuture<TimedAdUnit>,
) {

    /**
     * If no logger is passed in, this builds a default one tagged with TAG whose log context wraps
     * this request.
     */
    val auctionAgent: PrefixedLogger =
        auctionAgent ?: PrefixedLogger(TAG, this, AuctionLogContext(this))

    /**
     * Stays 0 until requestAuction stamps it. It is later used to work out the latency reported
     * with the waterfall result.
     */
    var startTimeMillis = 0L

    /**
     * Performs the Auction API request, after gathering all ProgrammaticBids from
     * the available [networkModels] in the [adapterPool] that
     * are supposed to participate in the auction
     * according to the [ProgrammaticNetworkAdapter.supportsProgrammatic] flag.
     */
    fun requestAuction(
        auctionUrl: String,
        requestTimeout: Int,
        networkResults: WaterfallAuditResult,
        forceSkipMarketplace: Boolean,
        userSessionTracker: UserSessionTracker,
        trackingIdsUtils: c_2,
        privacyStore: PrivacyStore,
        isChildDirected: Boolean
    ): SettableFuture<TimedAdUnit> {
        // This is stamped before any adapter waiting, so the waterfall latency below is measured
        // from the moment the auction starts.
        startTimeMillis = System.currentTimeMillis()
        auctionAgent.log("go")
        val auctionRequestResponse = SettableFuture.create<AuctionRequestResponse>()
        // The response handler completes this derived future, not auctionRequestResponse, and the
        // completion listener at the end is attached to it.
        val programmaticBidFuture = a_2.a(
            auctionRequestResponse, scheduledExecutor, requestTimeout, TimeUnit.SECONDS
        )
        val type = mediationRequest.adType

        val programmaticNetworkInfos = mutableListOf<ProgrammaticNetworkInfo>()

        val waitingForSdkObtainFutures = mutableListOf<SettableFuture<Boolean>>()
        val programmaticNetworksWithInfos = mutableListOf<Pair<NetworkAdapter, NetworkModel>>()
        // First pass: only look up adapters and sort them, without calling into their SDKs yet.
        // Models whose adapter lookup returns null are skipped silently.
        networkModels.forEach { networkModel ->
            val adapter = synchronized(adapterPool) {
                adapterPool.a(
                    networkModel.name, true
                )
            }
            if (adapter != null) {
                if (adapter is ProgrammaticNetworkAdapter && adapter.supportsProgrammatic(
                        networkModel.instanceId,
                        mediationRequest
                    )
                ) {
                    programmaticNetworksWithInfos.add(Pair(adapter, networkModel))
                    // The adapter is not asked for anything yet; its start future is queued so
                    // that all of them can be awaited together below.
                    val future = adapter.timeoutConstrainedAdapterStartedFuture
                    waitingForSdkObtainFutures.add(future)
                } else {
                    // Adapters that exist but are not programmatic-capable for this instance and
                    // request are only logged, and they take no part in pmn_bids.
                    auctionAgent.logFormat(
                        "NetworkModel[%s] is defined as PMN for %s [%s] and ad type [%s], but does not support it!",
                        networkModel.name,
                        adapter.instanceNameResource,
                        networkModel.instanceId,
                        type
                    )
                }
            }
        }
        try {
            // If this combined wait throws, the outer catch skips the whole second pass.
            // programmaticNetworkInfos then stays empty, and the auction still goes out with an
            // empty pmn_bids list.
            a_2.a(waitingForSdkObtainFutures, scheduledExecutor).get()
            programmaticNetworksWithInfos.forEach { pair ->
                val networkModel = pair.second
                val adapter = pair.first
                // Each adapter is checked on its own, so one failing start future only drops that
                // network.
                try {
                    ((adapter) as ProgrammaticNetworkAdapter).let {
                        // A network is included only if its start future yields true, fetching is
                        // allowed while an ad may be showing, and it returns non-null session
                        // info.
                        val obtainedSdk = adapter.timeoutConstrainedAdapterStartedFuture.get()
                        if (obtainedSdk) {
                            val fetchConstraints = it.programmaticFetchConstraintsWhileShowing()
                            val tracker = it.onScreenAdTracker
                            val canonicalName = it.marketingName

                            // The check combines the adapter's constraints while showing, its
                            // on-screen tracker, the instance id and the adapter's marketing name.
                            val fetchAllowed = FetchConstraintEvaluator.isFetchAllowed(
                                fetchConstraints,
                                tracker,
                                networkModel.instanceId,
                                networkModel.c,
                                canonicalName
                            )
                            if (fetchAllowed) {
                                val info = adapter.getProgrammaticSessionInfo(
                                    networkModel, mediationRequest
                                )
                                // A null session info drops the network without any log message.
                                if (info != null) {
                                    programmaticNetworkInfos.add(
                                        createProgrammaticNetworkInfo(
                                            networkModel,
                                            info,
                                            adapter,
                                            type,
                                        )
                                    )
                                }
                            } else {
                                auctionAgent.logFormat(
                                    "NetworkModel[%s] is defined as PMN for %s [%s] and ad type [%s], but the adapter does not support requesting while showing!",
                                    networkModel.name,
                                    adapter.instanceNameResource,
                                    networkModel.instanceId,
                                    type
                                )
                            }
                        } else {
                            auctionAgent.logFormat(
                                "NetworkModel[%s] is defined as PMN for %s [%s] and ad type [%s], but the adapter is not started!",
                                networkModel.name,
                                adapter.instanceNameResource,
                                networkModel.instanceId,
                                type
                            )
                        }
                    }
                } catch (e: Exception) {
                    auctionAgent.logFormat(
                        "NetworkModel[%s] is defined as PMN for %s [%s] and ad type [%s], but the adapter is not started %s!",
                        networkModel.name,
                        adapter.instanceNameResource,
                        networkModel.instanceId,
                        type,
                        if (a_2.a(e)) "yet" else "- error message ->" + e.message
                    )
                }
            }
        } catch (e: Exception) {
            auctionAgent.log("Something wrong happened while waiting for the adapters to start")
        }

        // The pool must hold a MarketplaceAdapter under this name. Anything else makes the cast
        // throw out of requestAuction before any request is sent.
        val fyberMarketplaceAdapter =
            adapterPool.a(Network.FYBERMARKETPLACE.canonicalName) as MarketplaceAdapter
        val placementId = placement.id
        val marketplaceParams = (fyberMarketplaceAdapter.j as MarketplaceSdkConfig).b
        // The spot id is set on the same params object whose buildParams() result becomes
        // marketplace_sdk_params further down.
        marketplaceParams.spotId = placementId.toString()
        // The auction is recorded on the tracker before sessionsToJson reads that same tracker for
        // contextual_data.
        userSessionTracker.trackAuction()
        val serverApi = marketplaceParams.c as b_2
        val clientParams = JSONObject()
        val requestBody = JSONObject()

        // If anything in this block throws, client_params is never attached, because the put into
        // requestBody is its last step.
        runCatching {
            UserInfo.getAgeFromBirthdate()?.let {
                // Negative ages are left out.
                if (it >= 0) {
                    clientParams.put("age", it)
                }
            }
            UserInfo.getGender()?.let {
                // Only MALE and FEMALE are sent; any other gender value leaves the key out.
                if (it == Gender.MALE || it == Gender.FEMALE) {
                    clientParams.put("gender", it.code)
                }
            }
            // coppa_applies is true if either source flags a child, while is_child reflects only
            // the caller's flag. For example, UserInfo.isChild() true with isChildDirected false
            // gives coppa_applies true and is_child false.
            clientParams.put("coppa_applies", (UserInfo.isChild() || isChildDirected))
            clientParams.put("is_child", isChildDirected)
            // The distributor id comes from a system property and is sent only when it is present
            // and non-empty.
            System.getProperty("fairbid.exchange.testEnvironmentConfiguration.portal")?.let {
                if (it.isNotEmpty()) {
                    clientParams.put("distributor_id", it)
                }
            }
            // The advertising-id and app-set-id lookups are both given the same 500 limit
            // argument.
            idUtils.getAdvertisingIdInfo(500L).let { advertisingIdInfo ->
                clientParams.put("bundle_id", l_2.a.packageName)
                // A missing advertising id is sent as an explicit JSON null, so the key is always
                // present.
                clientParams.put("android_advertising_id", advertisingIdInfo?.id ?: JSONObject.NULL)
                idUtils.getAppSetIdInfo(500).also { appSetIdInfo ->
                    appSetIdInfo?.let {
                        // The app set id and its scope are sent together, and only when the id is
                        // non-empty.
                        if (it.id.isNotEmpty()) {
                            clientParams.put("app_set_id", it.id)
                            clientParams.put("app_set_id_scope", it.scope)
                        }
                    }

                }
                clientParams.put("publisher_supplied_user_id", UserInfo.getRawUserId())
                clientParams.put("install_id", trackingIdsUtils.a())
                clientParams.put("sdk_session_id", trackingIdsUtils.b())
                clientParams.put("disable_marketplace", forceSkipMarketplace)
                val privacy = JSONObject().apply {
                    // parseConsent gives -1 for "no value", in which case the key is omitted. A
                    // result of 1 maps to true and any other value maps to false; for example, 0
                    // gives false.
                    val gdpr = PrivacyStore.parseConsent(privacyStore.getGdprConsent())
                    if (gdpr != -1) {
                        put("gdpr_privacy_consent", gdpr == 1)
                    }
                    // getString returns null when nothing is stored, and org.json's put with a
                    // null value drops the key, so a missing consent string is simply not sent.
                    put(
                        "gdpr_consent_string",
                        privacyStore.gdprPrefs.getString("gdpr_consent_string", null)
                    )
                    put(
                        "us_privacy",
                        privacyStore.usPrefs.getString("IABUSPrivacy_String", null)
                    )
                    val lgpd = PrivacyStore.parseConsent(privacyStore.getLgpdConsent())
                    if (lgpd != -1) {
                        put("lgpd_privacy_consent", lgpd == 1)
                    }
                    // When advertising-id info is available its dnt flag is used; otherwise the
                    // value comes from com.fyber.inneractive.sdk.config.l_2.c().
                    val doNotTrack: Boolean =
                        if (advertisingIdInfo != null) advertisingIdInfo.dnt
                        else com.fyber.inneractive.sdk.config.l_2.c()
                    put("do_not_track", doNotTrack)
                }
                clientParams.put("privacy", privacy)
                requestBody.put("client_params", clientParams)
            }
        }.onFailure {
            Logger.error("AuctionRequestBody - Error when converting client params to json", it)
        }

        val sdkParams = JSONObject()
        runCatching {
            // Each of these three arrays is added only when its source is non-null.
            b_2.c?.let { clientApi ->
                sdkParams.put("api", JSONArray(clientApi))
            }
            b_2.d?.let { clientProtocol ->
                sdkParams.put("protocols", JSONArray(clientProtocol))
            }
            b_2.e?.let { clientMimes ->
                sdkParams.put("mimes", JSONArray(clientMimes))
            }
            requestBody.put("sdk_params", sdkParams)
        }.onFailure {
            Logger.error("AuctionRequestBody - Error when converting sdk params to json", it)
        }

        val deviceParams = JSONObject()
        runCatching {
            // Height and width both pass through l_2.c before being sent.
            deviceParams.put("height", l_2.c(l_2.d()))
            deviceParams.put("width", l_2.c(l_2.e()))
            deviceParams.put("language", IAConfigManager.M.p)
            deviceParams.put("device_model", serverApi.b())
            deviceParams.put("framework_name", Framework.framework)
            IAConfigManager.M.q?.let {
                deviceParams.put("input_languages", JSONArray(it))
            }
            requestBody.put("device_params", deviceParams)
        }.onFailure {
            Logger.error("AuctionRequestBody - Error when converting device params to json", it)
        }

        val locationParams = JSONObject()
        runCatching {
            locationParams.put("mobile_country_code", serverApi.c())
            locationParams.put("mobile_network_code", serverApi.d())
            // The network key is the key of whatever f0_2.e() returns.
            locationParams.put("network", f0_2.e().key)

            // these keys are sent without values
            locationParams.put("latitude_longitude", null)
            locationParams.put("vertical_accuracy", null)
            locationParams.put("horizontal_accuracy", null)
            locationParams.put("time_accuracy", null)
            locationParams.put("carrier", serverApi.a())
            requestBody.put("location_params", locationParams)
        }.onFailure {
            Logger.error("AuctionRequestBody - Error when converting location params to json", it)
        }


        val requestParams = JSONObject()
        runCatching {
            // This system property sets demand_test_ad independently of the demandTestMode
            // constructor flag, and either source can turn it on.
            if (System.getProperty("fairbid.exchange.testEnvironmentConfiguration.pmnTestMode")
                == "PMN_ENABLED"
            ) {
                requestParams.put("demand_test_ad", true)
            }
            requestParams.put("version", "2.2.0-fairbid-android-3.43.0")
            // secure is 0 when cleartext traffic is permitted and 1 otherwise.
            requestParams.put("secure", if (FairBidHttpUtils.isCleartextPermitted()) 0 else 1)
            requestParams.put(
                "supported_types_bitwise",
                372
            )
            // The mediation request id is sent as ad_request_id.
            requestParams.put("ad_request_id", mediationRequest.requestId)
            requestBody.put("request_params", requestParams)
        }.onFailure {
            Logger.error("AuctionRequestBody - Error when converting client params to json", it)
        }

        val unitParams = JSONObject()
        // unit_id is taken from the ad unit's order value.
        val unitId = adUnit.order
        runCatching {
            unitParams.put("app_version", serverApi.f())
            unitParams.put("placement_id", placementId)
            unitParams.put("unit_id", unitId)
            requestBody.put("unit_params", unitParams)
        }.onFailure {
            Logger.error("AuctionRequestBody - Error when converting unit params to json", it)
        }

        val mediationAuctionData = JSONObject()
        runCatching {
            // pmn_bids relies on programmaticNetworkInfos already being filled, which is why the
            // adapter gathering runs before the body is built.
            mediationAuctionData.put("mediation_bids", networkResultsToJson(networkResults))
            mediationAuctionData.put("pmn_bids", programmaticBidsToJson(programmaticNetworkInfos))
            mediationAuctionData.put("exchange_data", JSONObject(exchangeData))
            requestBody.put("mediation_auction_data", mediationAuctionData)
        }.onFailure {
            Logger.error("AuctionRequestBody - Error when converting mediation auction data to json", it)
        }

        // A single timestamp is taken here so the session serialization works from one consistent
        // "now".
        val currentTimeMillis = System.currentTimeMillis()
        val contextualData = JSONObject()
        val adType = placement.adType
        runCatching {
            contextualData.put(
                "user_sessions",
                sessionsToJson(
                    userSessionTracker, adType, currentTimeMillis
                )
            )
            requestBody.put("contextual_data", contextualData)
        }.onFailure {
            Logger.error("AuctionRequestBody - Error when converting contextual data to json", it)
        }

        // use lib-marketplace API to construct the sdk params object
        val sdkParamsObject = marketplaceParams.buildParams()
        try {
            // This part is not wrapped in runCatching. Only a JSONException is caught here; any
            // other failure from buildParams or put escapes requestAuction.
            requestBody.put("marketplace_sdk_params", sdkParamsObject)
        } catch (je: JSONException) {
            Logger.error("AuctionRequestBody - Error when adding Marketplace SDK params to json", je)
        }
        if (demandTestMode) {
            try {
                // The flag is merged into the existing request_params object. If that section
                // failed earlier and is absent, a fresh object holding only demand_test_ad is
                // attached instead.
                val requestParamsObject: JSONObject =
                    requestBody.opt("request_params") as JSONObject? ?: JSONObject()
                requestParamsObject.put("demand_test_ad", true)
                requestBody.put("request_params", requestParamsObject)
            } catch (je: JSONException) {
                Logger.error("AuctionRequestBody - Error when converting request params to json", je)
            }
        }

        val postProvider = JsonPostBodyProvider(requestBody)
        val overrideUrl = System.getProperty("fairbid.exchange.endpoint")
        // TextUtils.isEmpty treats both null and "" as empty, so the system-property endpoint
        // overrides auctionUrl only when it holds a value.
        val trueUrl = if (TextUtils.isEmpty(overrideUrl)) auctionUrl else overrideUrl

        val handler = AuctionRequestResponseHandler(programmaticBidFuture)
        val adType1 = placement.adType.toString().lowercase()
        auctionAgent.log("Requesting $adType1 from Fyber Marketplace - $trueUrl")

        // The latency is the difference between the auction start and networkResults.e. For
        // example, 10500 minus 10200 gives 300.
        val networkRequestLatency = startTimeMillis - networkResults.e
        analyticsReporter.reportWaterfallResult(
            mediationRequest, networkRequestLatency, placement, networkResults, fallback
        )

        val userAgentProvider = DefaultUserAgentProvider(fyberMarketplaceAdapter.j)

        // A fallback auction is marked with an extra header; a normal auction sends no extra
        // headers.
        val headers = if (fallback)
            mapOf("X-FairBid-Fallback" to "true")
        else
            emptyMap()

        // The POST is started on the scheduled executor and its response goes to the handler built
        // above.
        HttpClient.createHttpConnectionBuilder(trueUrl)
            .withResponseHandler(handler)
            .withPostBodyProvider(postProvider)
            .withUserAgentProvider(userAgentProvider)
            .withHeaders(headers)
            .build()
            .trigger(scheduledExecutor)

        // The listener runs on the same executor once programmaticBidFuture completes. It receives
        // this request, the handler, the collected network infos and the timeout.
        programmaticBidFuture.addListener(com.applovin.exoplayer2.a.p_2(this, handler, programmaticNetworkInfos, requestTimeout), scheduledExecutor)

        // The caller's future is returned as it is; this method does not complete it itself.
        return auctionResult
    }


    companion object {
        private const val TAG = "AuctionAgent"

        /**
         * When the adapter reports test mode (testModeInfo.second is true), its test-mode instance
         * id is used, falling back to the model's own id if that is null. A null testModeInfo
         * counts as not in test mode.
         */
        @JvmStatic
        fun createProgrammaticNetworkInfo(
            model: NetworkModel,
            info: ProgrammaticSessionInfo,
            adapter: NetworkAdapter,
            type: Constants.AdType,
        ) =
            ProgrammaticNetworkInfo(
                model.name,
                info.programmaticName,
                info.appId,
                if (adapter.testModeInfo?.second == true)
                    adapter.provideTestModePmnInstanceId(
                        type,
                        model.instanceId
                    ) ?: model.instanceId
                else
                    model.instanceId,
                info.sessionId,
                model.h
            )

        /**
         * Does nothing when no receiver is registered. Otherwise it posts to the main-thread
         * handler with what as arg1 and fillStatus as obj, so receivers read it on that thread.
         */
        @JvmStatic
        fun postAuctionFinished(what: Int, fillStatus: FillStatus) {
            // 18 is the event bus id for a finished auction
            if (EventBus.hasReceivers(18)) {
                val eventBusMainThread: Handler = EventBus.eventBusMainThread
                val obtainMessage: Message =
                    eventBusMainThread.obtainMessage(18)
                obtainMessage.arg1 = what
                obtainMessage.obj = fillStatus
                eventBusMainThread.sendMessage(obtainMessage)
            }
        }
    }

}
