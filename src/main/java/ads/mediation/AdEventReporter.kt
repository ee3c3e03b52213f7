package ads.mediation

import android.text.TextUtils
import androidx.activity.b0_2
import androidx.activity.c0_2
import com.fyber.fairbid.adtransparency.common.MissingMetadataException
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.Utils
import com.fyber.fairbid.internal.c_2
import com.fyber.fairbid.mediation.NetworkResult
import com.fyber.fairbid.mediation.display.NetworkModel
import com.fyber.fairbid.mediation.request.MediationRequest
import com.fyber.fairbid.sdk.placements.Placement
import com.fyber.fairbid.sdk.placements.WaterfallAuditResult
import java.util.concurrent.ScheduledThreadPoolExecutor
import util.LazyAutoRequestController
import util.LazyValue

/**
 * Class responsible for generating [AdEvent]s.
 */
class AdEventReporter(@JvmField val eventFactory: AdEvent.EventFactory,
                      val timestampSource: ClockSource.ClockFactory,
                      private val ioExecutor: ScheduledThreadPoolExecutor,
                      private val clockHelper: Utils.a_2,
                      private val screenUtils: ScreenInfo,
                      @JvmField val eventSender: EventSender,
                      private val trackingIdsUtils: c_2,
                      val fullscreenCloseTracker: FullscreenCloseTracker,
                      lazyPlacementRegistry: LazyAutoRequestController,
                      private val headerSource: HeaderSource) : EventReporter {

    /**
     * This is held lazily, so the controller is resolved only when a non-banner event first needs
     * it.
     */
    private val lazyPlacementRegistry: LazyValue<AutoRequestController> = lazyPlacementRegistry

    companion object {
        /**
         * The ad type is converted through c0_2.w0. The banner size and refresh mode are null when
         * the request has no banner options.
         */
        @JvmStatic
        fun toRequestInfo(request: MediationRequest): AdRequestData {
            return AdRequestData(
                request.requestId,
                request.mediationSessionId,
                c0_2.w0(request.adType),
                request.placementId,
                request.internalBannerOptions?.bannerSize,
                request.internalBannerOptions?.refreshMode
            )
        }

        // Pricing value of the result, or null when there is no result or the value is zero
        @JvmStatic
        fun validPricing(result: NetworkResult?): Double? = result.validPricing()

        @JvmStatic
        fun adRequestDataFor(request: MediationRequest): AdRequestData = toRequestInfo(request)

        @JvmStatic
        fun toAdHeaders(metadata: ResponseMetadata?): AdHeaders = metadata.toAdHeaders()

        @JvmStatic
        fun toAuctionInfo(metadata: ResponseMetadata?): AdHeaders = metadata.toAdHeaders()

        @JvmStatic
        fun winnerDetails(metadata: ResponseMetadata?): AdHeaders = metadata.toAdHeaders()

        @JvmName("validPricingOf")
        fun NetworkResult?.validPricing(): Double? =
            this?.pricingValue.takeIf { it != null && it != 0.0 }

        @JvmStatic
        fun toNetworkInfo(network: NetworkModel?) =
            if (network == null) {
                // Without a network, the order and name of AdUnit.EMPTY are used, with an empty
                // instance id and both optional fields null.
                AdUnit.EMPTY.let { NetworkInfo(it.order, it.name, "", null, null) }
            } else {
                NetworkInfo(
                    network.e,
                    network.name,
                    network.instanceId,
                    network.takeIf { it.n != 0 || it.d == 4 }?.n,
                    network.b.takeIf { it != -1 }
                )
            }

        /**
         * This has the same mapping as toNetworkInfo, with the error message attached. Keep the
         * two in step when changing either.
         */
        fun toNetworkInfoWithError(network: NetworkModel?, errorMessage: String?) =
            if (network == null) {
                AdUnit.EMPTY.let {
                    NetworkInfoWithError(
                        it.order,
                        it.name,
                        "",
                        null,
                        null,
                        errorMessage
                    )
                }
            } else {
                NetworkInfoWithError(
                    network.e,
                    network.name,
                    network.instanceId,
                    network.takeIf { it.n != 0 || it.d == 4 }?.n,
                    network.b.takeIf { it != -1 },
                    errorMessage
                )
            }

        private fun enrichWithNetwork(
            event: AdEvent,
            network: NetworkModel?,
            adUnit: AdUnit,
            mediationRequest: MediationRequest,
            responseMetadata: ResponseMetadata?
        ) =
            event.copy(
                network = if (network == null) SimpleNetworkInfo(adUnit.order) else toNetworkInfo(
                    network
                ),
                request = toRequestInfo(mediationRequest),
                headers = responseMetadata.toAdHeaders()
            )

        /** [enrichWithNetwork] under the name the fetch listeners call. */
        @JvmStatic
        fun withNetworkInfo(event: AdEvent, network: NetworkModel?, adUnit: AdUnit, mediationRequest: MediationRequest, responseMetadata: ResponseMetadata?) =
            enrichWithNetwork(event, network, adUnit, mediationRequest, responseMetadata)

        @JvmName("headersOf")
        private fun ResponseMetadata?.toAdHeaders(): AdHeaders {
            // Null metadata gives an empty map, so every header field is null rather than an error
            // being raised.
            val map = this?.map.orEmpty()
            return AdHeaders(
                map["X-IA-AdNetwork"],
                map["X-IA-Adomain"],
                map["X-IA-Campaign-ID"],
                map["X-IA-Creative-ID"],
                map["X-IA-Session"],
            )
        }
    }

    fun withAutoRequestingInfo(
        baseEvent: AdEvent,
        adType: Constants.AdType,
        placementId: Int
    ): AdEvent {
        // Banners always get UNDEFINED, so the placement registry is never resolved for them.
        val placementAutoRequestingState = if (adType == Constants.AdType.BANNER) {
            // Banners carry no auto-requesting state.
            AutoRequestState.UNDEFINED
        } else {
            // The lazy controller is first resolved here, on the first event for a non-banner
            // placement.
            val controller = lazyPlacementRegistry.value
            // The placement's default ad unit option takes precedence. The per-placement override
            // map is consulted only when that option is null.
            var enabled = controller.placementProvider(placementId).defaultAdUnit.options.autoRequestingEnabled
            if (enabled == null) {
                // This can still be null when neither source has a value, which ends in UNDEFINED.
                enabled = controller.requestEnabledOverrides[placementId]
            }
            // A value equal to the global auto-request setting is dropped, so only placements that
            // differ from the global setting are reported. For example, with the global flag true,
            // a placement that resolves to true becomes null and is reported as UNDEFINED, while
            // false is reported as FALSE.
            enabled = enabled.takeUnless { it == controller.globalAutoRequestEnabled.get() }
            when (enabled) {
                null -> AutoRequestState.UNDEFINED
                true -> AutoRequestState.TRUE
                else -> AutoRequestState.FALSE
            }
        }

        val event = baseEvent.copy()

        // The "auto_requesting_enabled" key is written only when the state carries a value.
        // Otherwise the key is left out entirely rather than set to null.
        placementAutoRequestingState.value?.let {
            event.data["auto_requesting_enabled"] = it
        }

        return event
    }

    fun prepareEvent(baseEvent: AdEvent, adType: Constants.AdType, placementId: Int): AdEvent =
        withAutoRequestingInfo(baseEvent, adType, placementId)

    fun addPlacementInfo(baseEvent: AdEvent, adType: Constants.AdType, placementId: Int): AdEvent =
        withAutoRequestingInfo(baseEvent, adType, placementId)

    fun withPlacement(baseEvent: AdEvent, adType: Constants.AdType, placementId: Int): AdEvent =
        withAutoRequestingInfo(baseEvent, adType, placementId)

    /**
     * Generates the placement ad unit request event and dispatches it.
     *
     * @param placement the Placement for which the process was started
     * @param adUnit the [AdUnit] to which this event is associated
     * @param mediationRequest the [MediationRequest] associated with this event
     */
    fun reportPlacementAdUnitRequest(
        placement: Placement,
        adUnit: AdUnit,
        mediationRequest: MediationRequest
    ) {
        val event = withAutoRequestingInfo(
            eventFactory.create(15), placement.adType, placement.id
        )

        // The request and network are set after withAutoRequestingInfo, on the copy it returns.
        event.request = toRequestInfo(mediationRequest)
        event.network = SimpleNetworkInfo(adUnit.order)
        event.timestamp = timestampSource.create()

        eventSender.dispatchAd(event, event, shouldSend = false)
    }

    /**
     * Generates the placement error event and dispatches it.
     *
     * @param placement the [Placement] for which the process was started
     * @param adUnit the [AdUnit] to which this event is associated
     * @param mediationRequest the [MediationRequest] associated with this event
     * @param responseMetadata the metadata extracted from the response of the ad unit
     * @param message the message describing the error that occurred during the processing of this
     * event
     */
    fun reportPlacementError(
        placement: Placement,
        adUnit: AdUnit,
        mediationRequest: MediationRequest,
        responseMetadata: ResponseMetadata?,
        message: String
    ) {
        val baseEvent = withAutoRequestingInfo(
            eventFactory.create(63), placement.adType, placement.id
        )

        // Passing a null network means only the ad unit's order is reported, together with the
        // response headers.
        val event = enrichWithNetwork(baseEvent, null, adUnit, mediationRequest, responseMetadata)

        event.data["error_message"] = message
        event.timestamp = timestampSource.create()

        eventSender.dispatchAd(event, event, shouldSend = false)
    }

    /**
     * Generates the failed ad unit load event and dispatches it.
     *
     * @param placement the [Placement] in which this ad unit load took place
     * @param adUnit the [AdUnit] to which this event is associated
     * @param mediationRequest the [MediationRequest] associated with this event
     * @param responseMetadata the metadata extracted from the response of the ad unit
     * @param message the message describing the error that occurred during the processing of this
     * event
     * @param totalTime the time it took for the ad unit to fail
     */
    fun reportFailedAdUnitLoad(
        placement: Placement,
        adUnit: AdUnit,
        mediationRequest: MediationRequest,
        responseMetadata: ResponseMetadata?,
        message: String,
        totalTime: Long
    ) {
        val baseEvent = withAutoRequestingInfo(
            eventFactory.create(77), placement.adType, placement.id
        )

        // No network model is available at this point, so the ad unit order stands in for it.
        val event = enrichWithNetwork(baseEvent, null, adUnit, mediationRequest, responseMetadata)

        event.timestamp = timestampSource.create()

        event.data.also {
            it["latency"] = totalTime
            it["error_message"] = message
        }

        eventSender.dispatchAd(event, event, shouldSend = false)
    }

    /**
     * Generates the timed out load event and dispatches it.
     *
     * @param placement the [Placement] in which this ad unit load timed out
     * @param adUnit the [AdUnit] to which this event is associated
     * @param mediationRequest the [MediationRequest] associated with this event
     * @param responseMetadata the metadata extracted from the response of the ad unit
     * @param message the message describing the error that occurred during the processing of this
     * event
     * @param totalTime the time it took for the ad unit to time out
     * @param isFallbackLoad the indicator of the fact this was a fallback load
     */
    fun reportTimedOutLoad(
        placement: Placement,
        adUnit: AdUnit,
        mediationRequest: MediationRequest,
        responseMetadata: ResponseMetadata?,
        message: String,
        totalTime: Long,
        isFallbackLoad: Boolean
    ) {
        val baseEvent = withAutoRequestingInfo(
            eventFactory.create(74), placement.adType, placement.id
        )

        val event = enrichWithNetwork(baseEvent, null, adUnit, mediationRequest, responseMetadata)

        event.timestamp = timestampSource.create()

        event.data.also {
            it["latency"] = totalTime
            it["error_message"] = message
            it["fallback"] = isFallbackLoad
        }

        eventSender.dispatchAd(event, event, shouldSend = false)
    }

    /**
     * Generates the fallback error event and dispatches it.
     *
     * @param placement the [Placement] in which this fallback error occurred
     * @param adUnit the [AdUnit] to which this event is associated
     * @param mediationRequest the [MediationRequest] associated with this event
     * @param responseMetadata the metadata extracted from the response of the ad unit
     * @param message the message describing the error that occurred during the processing of this
     * event
     * @param isFallbackLoad the indicator of the fact this was a fallback load
     */
    fun reportFallbackError(
        placement: Placement,
        adUnit: AdUnit,
        mediationRequest: MediationRequest,
        responseMetadata: ResponseMetadata?,
        message: String,
        isFallbackLoad: Boolean
    ) {
        val baseEvent = withAutoRequestingInfo(
            eventFactory.create(71), placement.adType, placement.id
        )

        val event = enrichWithNetwork(baseEvent, null, adUnit, mediationRequest, responseMetadata)

        event.timestamp = timestampSource.create()

        event.data.also {
            it["error_message"] = message
            it["fallback"] = isFallbackLoad
        }

        eventSender.dispatchAd(event, event, shouldSend = false)
    }

    /**
     * Generates the refresh interval event and dispatches it.
     *
     * @param mediationRequest the [MediationRequest] to which this event is associated
     * @param interval the new interval
     */
    fun reportRefreshInterval(mediationRequest: MediationRequest, interval: Int?) {
        val adType = mediationRequest.adType
        val baseEvent = eventFactory.create(18)

        val event = EventBuilders.build(
            adType,
            mediationRequest,
            this,
            baseEvent,
            adType
        ).apply {
            // The request info is assigned after the build step, so it is the value that gets
            // sent.
            this.request = toRequestInfo(mediationRequest)
            data["refresh_interval"] = interval
        }

        eventSender.dispatchAd(event, event, shouldSend = false)
    }

    /**
     * Generates the banner refresh error event and dispatches it.
     *
     * @param mediationRequest the [MediationRequest] to which this event is associated
     * @param network the [NetworkModel] this event is associated with
     * @param message the message describing the error that occurred during the processing of this
     * event
     */
    fun reportBannerRefreshError(
        mediationRequest: MediationRequest,
        network: NetworkModel?,
        message: String?
    ) {
        val adType = mediationRequest.adType
        val baseEvent = eventFactory.create(26)

        // The interval is read from the request before the event is built and is reported as is,
        // including null.
        val refreshInterval = mediationRequest.bannerRefreshInterval

        val event = EventBuilders.build(
            adType,
            mediationRequest,
            this,
            baseEvent,
            adType
        ).apply {
            this.request = toRequestInfo(mediationRequest)
            this.network = toNetworkInfo(network)
            data["refresh_interval"] = refreshInterval
            data["error_message"] = message
        }

        eventSender.dispatchAd(event, event, shouldSend = false)
    }

    /**
     * Generates the banner refresh event and dispatches it.
     *
     * @param mediationRequest the [MediationRequest] to which this event is associated
     */
    fun reportBannerRefresh(mediationRequest: MediationRequest) {
        val adType = mediationRequest.adType
        val baseEvent = eventFactory.create(20)

        val refreshInterval = mediationRequest.bannerRefreshInterval

        val event = EventBuilders.build(
            adType,
            mediationRequest,
            this,
            baseEvent,
            adType
        ).apply {
            this.request = toRequestInfo(mediationRequest)
            data["refresh_interval"] = refreshInterval
        }

        eventSender.dispatchAd(event, event, shouldSend = false)
    }

    /**
     * Generates the fallback load event and dispatches it.
     *
     * @param network the [NetworkModel], if available, this event is associated with
     * @param adUnit the [AdUnit] this event is associated with
     * @param mediationRequest the [MediationRequest] this event is associated with
     * @param fallbackInfo the [PlacementRequestResult.FallbackInfo] that describes the fallback load
     */
    fun reportFallbackLoad(
        network: NetworkModel?,
        adUnit: AdUnit,
        mediationRequest: MediationRequest,
        fallbackInfo: PlacementRequestResult.FallbackInfo
    ) {
        val baseEvent = eventFactory.create(14)

        // The factory event is mutated directly and gets no auto-requesting info, unlike
        // placement-based reports.
        val event = baseEvent.apply {
            // With no network model, only the ad unit's order is reported.
            this.network = network?.let { toNetworkInfo(it) } ?: SimpleNetworkInfo(
                adUnit.order
            )
            this.request = toRequestInfo(mediationRequest)
            this.timestamp = timestampSource.create()

            // ecpm is null when no network model is given.
            data["ecpm"] = network?.j
            data["fallback"] = fallbackInfo.isFallback
            data["fallback_name"] = fallbackInfo.name
            // A reason of 0 means no reason and is reported as null; any other value is converted
            // by b0_2.e.
            data["fallback_reason"] = fallbackInfo.reason.takeIf { it != 0 }?.let { b0_2.e(it) }
        }

        eventSender.dispatchAd(event, event, shouldSend = false)
    }

    /**
     * Generates the banner refresh interval change event and dispatches it.
     *
     * @param mediationRequest the [MediationRequest] to which this event is associated
     * @param interval the new interval
     */
    fun reportBannerRefreshIntervalChange(
        mediationRequest: MediationRequest,
        interval: Int
    ) {
        val adType = mediationRequest.adType
        val baseEvent = eventFactory.create(23)

        val event = EventBuilders.build(
            adType,
            mediationRequest,
            this,
            baseEvent,
            adType
        ).apply {
            this.request = toRequestInfo(mediationRequest)
            this.data["refresh_interval"] = interval
        }

        eventSender.dispatchAd(event, event, shouldSend = false)
    }

    /**
     * Generates the waterfall result event and dispatches it.
     *
     * @param mediationRequest the [MediationRequest] this event is associated with
     * @param latency the latency of the auction
     * @param placement the [Placement] this event is associated with
     * @param result the [WaterfallAuditResult] instance holding auction results
     * @param isFallback the indicator of the fact this was a fallback auction or not
     */
    fun reportWaterfallResult(
        mediationRequest: MediationRequest,
        latency: Long,
        placement: Placement,
        result: WaterfallAuditResult,
        isFallback: Boolean
    ) {
        // This starts from b's order alone. When d is present, it is replaced by the full info of
        // d's network model.
        val networkInfo = result.run {
            b.run {
                NetworkInfo(
                    order, null, null, null, null
                )
            }.let {
                d?.run {
                    networkModel.run {
                        NetworkInfo(
                            e,
                            name,
                            instanceId,
                            takeIf { it.n != 0 || it.d == 4 }?.n,
                            b.takeIf { it != -1 })
                    }
                } ?: it
            }
        }

        val baseEvent = withAutoRequestingInfo(
            eventFactory.create(49), placement.adType, placement.id
        )

        val event = baseEvent.apply {
            request = toRequestInfo(mediationRequest)
            network = networkInfo
            timestamp = timestampSource.create()
            data["latency"] = latency
            data["fast_first_request"] = mediationRequest.isFastFirstRequest
            data["fallback"] = isFallback
            // ecpm is null when the audit result has no d.
            data["ecpm"] = result.d?.pricingValue
        }

        eventSender.dispatchAd(event, event, shouldSend = false)
    }

    /**
     * Generates the skipped network event and dispatches it.
     *
     * @param mediationRequest the [MediationRequest] this event is associated with
     * @param network the [NetworkModel] that was skipped
     * @param noFillReason the reason why the network was skipped
     */
    fun reportSkippedNetwork(
        mediationRequest: MediationRequest,
        network: NetworkModel,
        noFillReason: AdResponse
    ) {
        val adType = mediationRequest.adType
        val baseEvent = eventFactory.create(60)

        val event = EventBuilders.build(
            adType, mediationRequest, this@AdEventReporter, baseEvent, adType
        ).apply {
            this.network = toNetworkInfo(network)
            this.request = toRequestInfo(mediationRequest)
            this.timestamp = timestampSource.create()
            data["error_message"] = noFillReason.message
        }

        eventSender.dispatchAd(event, event, shouldSend = false)
    }

    /**
     * Generates the cached ad load failure event and dispatches it.
     *
     * @param mediationRequest the [MediationRequest] this event is associated with
     * @param network the [NetworkModel] this event is associated with
     * @param latency the latency of the operation
     * @param isSuccessful the value reported as cached
     * @param age the age of the cached ad
     * @param errorMessage the error message, added only when not empty
     */
    fun reportCachedAdLoadFailure(
        mediationRequest: MediationRequest,
        network: NetworkModel,
        latency: Long,
        isSuccessful: Boolean,
        age: Long,
        errorMessage: String?
    ) {
        val adType = mediationRequest.adType
        val baseEvent = eventFactory.create(57)

        val event = EventBuilders.build(
            adType, mediationRequest, this@AdEventReporter, baseEvent, adType
        ).apply {
            this.network = toNetworkInfo(network)
            this.request = toRequestInfo(mediationRequest)
            this.timestamp = timestampSource.create()
            this.data.apply {
                put("latency", latency)
                put("cached", isSuccessful)
                put("age", age)
                // tmn_timeout is read from the network model at the moment of reporting.
                put("tmn_timeout", network.a())
                // Both null and empty messages are skipped, so the key appears only when there is
                // text.
                if (errorMessage != null && !TextUtils.isEmpty(errorMessage)) {
                    put("error_message", errorMessage)
                }
            }
        }

        eventSender.dispatchAd(event, event, shouldSend = false)
    }

    /**
     * Generates the cached ad load event and dispatches it.
     *
     * @param mediationRequest the [MediationRequest] this event is associated with
     * @param network the [NetworkModel] this event is associated with
     * @param latency the latency of the operation
     * @param isSuccessful the value reported as cached
     * @param age the age of the cached ad
     */
    fun reportCachedAdLoad(
        mediationRequest: MediationRequest,
        network: NetworkModel,
        latency: Long,
        isSuccessful: Boolean,
        age: Long
    ) {
        val adType = mediationRequest.adType
        val baseEvent = eventFactory.create(56)

        val event = EventBuilders.build(
            adType, mediationRequest, this@AdEventReporter, baseEvent, adType
        ).apply {
            this.network = toNetworkInfo(network)
            this.request = toRequestInfo(mediationRequest)
            this.timestamp = timestampSource.create()
            this.data.apply {
                put("latency", latency)
                put("cached", isSuccessful)
                put("age", age)
                put("ecpm", network.j)
                put("tmn_timeout", network.a())
            }
        }

        eventSender.dispatchAd(event, event, shouldSend = false)
    }

    /**
     * Generates the network cached event and dispatches it.
     *
     * @param mediationRequest the [MediationRequest] this event is associated with
     * @param network the [NetworkModel] this event is associated with
     * @param latency the latency of the operation
     * @param isCached the value reported as cached
     */
    fun reportNetworkCached(
        mediationRequest: MediationRequest,
        network: NetworkModel,
        latency: Long,
        isCached: Boolean
    ) {
        val adType = mediationRequest.adType
        val baseEvent = eventFactory.create(58)

        val event = EventBuilders.build(
            adType, mediationRequest, this@AdEventReporter, baseEvent, adType
        ).apply {
            this.network = toNetworkInfo(network)
            this.request = toRequestInfo(mediationRequest)
            this.timestamp = timestampSource.create()
            this.data.apply {
                put("latency", latency)
                put("tmn_timeout", network.a())
                put("cached", isCached)
            }
        }

        eventSender.dispatchAd(event, event, shouldSend = false)
    }

    /**
     * Generates the network request result event and dispatches it.
     *
     * @param mediationRequest the [MediationRequest] this event is associated with
     * @param adUnit the [AdUnit] this event is associated with
     * @param latency the time it took the request to complete
     * @param statusCode the status code resulting from the request
     * @param isFallback the indicator of this being a fallback request or not
     */
    fun reportNetworkRequestResult(
        mediationRequest: MediationRequest,
        adUnit: AdUnit,
        latency: Long,
        statusCode: Int,
        isFallback: Boolean
    ) {
        val adType = mediationRequest.adType
        val baseEvent = eventFactory.create(50)

        val event = EventBuilders.build(
            adType, mediationRequest, this@AdEventReporter, baseEvent, adType
        ).apply {
            this.request = toRequestInfo(mediationRequest)
            this.network = SimpleNetworkInfo(adUnit.order)
            this.timestamp = timestampSource.create()
            this.data["latency"] = latency
            this.data["status_code"] = statusCode
            this.data["fallback"] = isFallback
        }

        eventSender.dispatchAd(event, event, shouldSend = false)
    }

    /**
     * Generates the network failure event and dispatches it.
     *
     * @param mediationRequest the [MediationRequest] this event is associated with
     * @param network the [NetworkModel] this event is associated with
     * @param message the reason for the failure
     */
    fun reportNetworkFailure(
        mediationRequest: MediationRequest,
        network: NetworkModel,
        message: String?
    ) {
        val adType = mediationRequest.adType
        val baseEvent = eventFactory.create(61)

        val event = EventBuilders.build(
            adType, mediationRequest, this@AdEventReporter, baseEvent, adType
        ).apply {
            this.network = toNetworkInfo(network)
            this.request = toRequestInfo(mediationRequest)
            this.timestamp = timestampSource.create()
            this.data["error_message"] = message
        }

        eventSender.dispatchAd(event, event, shouldSend = false)
    }

    /**
     * Generates the load failure event and dispatches it.
     *
     * @param network the [NetworkModel], if available, this event is to be associated with, null
     * otherwise
     * @param placement the [Placement] in which this load failure happened
     * @param adUnit the [AdUnit] this event is to be associated with
     * @param mediationRequest the [MediationRequest] this event is to be associated with
     * @param responseMetadata the metadata extracted from the response of the remote source
     * @param message the message describing the error that occurred during the processing of this
     * event
     * @param totalTime the time it took for this load operation to fail
     */
    fun reportLoadFailure(
        network: NetworkModel?,
        placement: Placement,
        adUnit: AdUnit,
        mediationRequest: MediationRequest,
        responseMetadata: ResponseMetadata?,
        message: String,
        totalTime: Long
    ) {
        val baseEvent = withAutoRequestingInfo(
            eventFactory.create(69), placement.adType, placement.id
        )

        // When a network is given, its full info is reported; otherwise only the ad unit order is.
        val event = enrichWithNetwork(baseEvent, network, adUnit, mediationRequest, responseMetadata)

        event.timestamp = timestampSource.create()

        event.data.also {
            it["latency"] = totalTime
            it["error_message"] = message
        }

        eventSender.dispatchAd(event, event, shouldSend = false)
    }

    /**
     * Generates the show failure event and dispatches it.
     *
     * @param placement the [Placement] this event is to be associated with
     * @param adUnit the [AdUnit] this event is to be associated with
     * @param mediationRequest the [MediationRequest] this event is to be associated with
     * @param totalTime the time, in milliseconds, at which the show started
     * @param statusCode the status code resulting from the show request
     * @param message the message associated with the specified [statusCode]
     * @param isFallback the indicator of this being a fallback event or not
     */
    fun reportShowFailure(
        placement: Placement,
        adUnit: AdUnit,
        mediationRequest: MediationRequest,
        totalTime: Long,
        statusCode: Int,
        message: String?,
        isFallback: Boolean
    ) {
        // totalTime is a start time, not a duration. For example, started at 1000 and now at 1500
        // gives a latency of 500 ms.
        val latency = System.currentTimeMillis() - totalTime

        val event = withAutoRequestingInfo(
            eventFactory.create(51), placement.adType, placement.id
        )

        event.request = toRequestInfo(mediationRequest)
        event.network = SimpleNetworkInfo(adUnit.order)
        event.timestamp = timestampSource.create()

        event.data.also {
            it["latency"] = latency
            it["status_code"] = statusCode
            it["error_message"] = message
            it["fallback"] = isFallback
        }

        eventSender.dispatchAd(event, event, shouldSend = false)
    }

    /**
     * Generates the shown ad age event and dispatches it.
     *
     * @param placementRequestResult the [PlacementRequestResult] this event is to be associated with
     */
    /** The show's ad age report, under the name the show's lock action calls. */
    fun reportExpiredAuction(placementShow: PlacementShow) = reportShownAdAge(placementShow.placementResult)

    fun reportShownAdAge(placementRequestResult: PlacementRequestResult) {
        // The age is in milliseconds since the placement result was created. For example, created
        // at 2000 and shown at 9000 gives an age of 7000.
        val age = System.currentTimeMillis() - placementRequestResult.createdAt

        val baseEvent = withAutoRequestingInfo(
            eventFactory.create(40),
            placementRequestResult.adType,
            placementRequestResult.placementId
        )

        // The network and request are applied before the age, and the timestamp is set last on the
        // same instance.
        val event = baseEvent.apply {
            applyShowResult(placementRequestResult)
            data["age"] = age
        }.also {
            it.timestamp = timestampSource.create()
        }

        eventSender.dispatchAd(event, event, shouldSend = false)
    }

    /**
     * Generates the show result error event and dispatches it.
     *
     * @param placementShow the [PlacementShow] this event is to be associated with
     * @param time the show latency
     * @param age the value reported as the age
     * @param message the error message
     */
    fun reportShowResultError(
        placementShow: PlacementShow,
        time: Long,
        age: Long,
        message: String?
    ) {
        val baseEvent = eventFactory.create(34)

        // Both the ad type and the placement id come from the placement result, not from a
        // Placement.
        val currEvent = withAutoRequestingInfo(
            baseEvent,
            placementShow.placementResult.adType,
            placementShow.placementResult.placementId
        )

        val event = currEvent
            .applyLatencyInfo(placementShow, time, age)
            .applyFallbackInfo(placementShow)

        event.data.apply {
            this["error_message"] = message
        }

        // The headers come from the winner info, replacing any set earlier.
        event.headers = placementShow.winnerInfo.toAdHeaders()

        // applyLatencyInfo and applyFallbackInfo mutate and return the same instance, so currEvent
        // and event are the same object here.
        eventSender.dispatchAd(currEvent, event, false)
    }

    /**
     * Generates the network error event and dispatches it.
     *
     * @param network the [NetworkModel] this event is associated with
     * @param placement the [Placement] in which this error happened
     * @param adUnit the [AdUnit] this event is associated with
     * @param mediationRequest the [MediationRequest] this event is associated with
     * @param responseMetadata the metadata extracted from the response of the remote source
     * @param message the message describing the error
     * @param latency the latency of the operation
     */
    fun reportNetworkError(
        network: NetworkModel,
        placement: Placement,
        adUnit: AdUnit,
        mediationRequest: MediationRequest,
        responseMetadata: ResponseMetadata?,
        message: String,
        latency: Long
    ) {
        val baseEvent = withAutoRequestingInfo(
            eventFactory.create(66), placement.adType, placement.id
        )

        val event = enrichWithNetwork(baseEvent, network, adUnit, mediationRequest, responseMetadata)

        event.timestamp = timestampSource.create()

        event.data.also {
            it["latency"] = latency
            it["error_message"] = message
        }

        eventSender.dispatchAd(event, event, shouldSend = false)
    }

    /**
     * This sets no timestamp and no auto-requesting info; only the request, network, headers and
     * reason are filled in.
     */
    fun reportMissingMetadata(
        placementShow: PlacementShow,
        reason: MissingMetadataException.MissingMetadataReason
    ) {
        val event = eventFactory.create(96)
            .also {
                it.request = toRequestInfo(placementShow.placementResult.mediationRequest)
                // A null winner maps to the EMPTY ad unit info through toNetworkInfo.
                it.network = toNetworkInfo(placementShow.winner?.networkModel)
                it.headers = placementShow.winnerInfo.toAdHeaders()
            }

        event.data.also {
            it["triggered_by"] = "impression"
            // The reason is sent as its string form.
            it["reason"] = reason.toString()
        }

        eventSender.dispatchAd(event, event, shouldSend = false)
    }

    /**
     * Applies the request and the winning network of [placementShow] to this AdEvent.
     * Without a winner, the order of the placement result is used.
     *
     * @param placementShow the [PlacementShow] this event is associated with
     */
    /** An adapter's error (FairBidListenerNotifier): logged with the network's name. */
    fun adError(message: String?, network: String?) = com.fyber.fairbid.internal.Logger.error("AdEventReporter - $network adapter error: $message")

    /** The test suite dropped a banner that had won (its network status row released it): logged (no event id of its own is known). */
    fun notifyWinnerLost(networkName: String, instanceId: String) =
        com.fyber.fairbid.internal.Logger.debug("AdEventReporter - $networkName instance $instanceId lost its win")

    /** [applyLatencyInfo] and [applyShowDetails] under the names CallbackAdapter calls. */
    fun addDisplayTimings(event: AdEvent, placementShow: PlacementShow, latency: Long, ageFinal: Long) = event.applyLatencyInfo(placementShow, latency, ageFinal)

    fun addShowDetails(event: AdEvent, placementShow: PlacementShow) = event.applyShowDetails(placementShow)

    fun AdEvent.applyShowDetails(placementShow: PlacementShow) = apply {
        val mediationRequest = placementShow.placementResult.mediationRequest
        request = toRequestInfo(mediationRequest)

        // Without a winner, only the placement result's order is reported.
        val winner = placementShow.winner
        network = if (winner != null) {
            toNetworkInfo(winner.networkModel)
        } else {
            SimpleNetworkInfo(placementShow.placementResult.order)
        }
    }

    fun AdEvent.applyFallbackInfo(placementShow: PlacementShow): AdEvent {
        data.run {
            // LOAD copies the recorded fallback info and adds nothing when that info is null. Both
            // precache sources always report a fallback with reason "show_failure".
            when (placementShow.fallbackSource) {
                PlacementShow.FallbackSource.LOAD -> {
                    placementShow.placementResult.fallbackInfo?.let { fallback ->
                        put("fallback", fallback.isFallback)
                        put("fallback_name", fallback.name)
                        // A reason of 0 is reported as null, matching reportFallbackLoad.
                        put("fallback_reason", fallback.reason.takeIf { it != 0 }?.let { b0_2.e(it) })
                    }
                }
                PlacementShow.FallbackSource.PRECACHE -> {
                    put("fallback", true)
                    put("fallback_name", placementShow.fallbackSource.fallbackName)
                    put("fallback_reason", "show_failure")
                }
                PlacementShow.FallbackSource.BG_PRECACHE -> {
                    put("fallback", true)
                    put("fallback_name", placementShow.fallbackSource.fallbackName)
                    put("fallback_reason", "show_failure")
                }

                else -> {}
            }
        }

        return this
    }

    /**
     * Applies the show details along with the age and the latency of the show.
     */
    fun AdEvent.applyLatencyInfo(
        placementShow: PlacementShow,
        latency: Long,
        ageFinal: Long,
    ): AdEvent {
        // This overwrites the event's request and network from the show before adding the age and
        // latency.
        applyShowDetails(placementShow)
        data.also {
            it["age"] = ageFinal
            it["latency"] = latency
        }
        return this
    }

    fun AdEvent.applyShowResult(placementRequestResult: PlacementRequestResult): AdEvent {
        // This uses the winning network's model when there is a network result; otherwise it falls
        // back to the result's order only.
        val network = placementRequestResult.networkResult?.let { toNetworkInfo(it.networkModel) }
            ?: SimpleNetworkInfo(placementRequestResult.order)
        request = toRequestInfo(placementRequestResult.mediationRequest)
        this.network = network
        return this
    }

    // The request chain's names for the members above (same shapes), one line each.
    fun recordSuccess(request: MediationRequest, network: NetworkModel, latency: Long, preloaded: Boolean, age: Long) =
        reportCachedAdLoad(request, network, latency, preloaded, age)

    fun recordFailure(request: MediationRequest, network: NetworkModel, latency: Long, preloaded: Boolean, age: Long, message: String?) =
        reportCachedAdLoadFailure(request, network, latency, preloaded, age, message)

    fun recordAdapterNotStarted(request: MediationRequest, network: NetworkModel, reason: AdResponse) =
        reportSkippedNetwork(request, network, reason)

    fun reportFetch(network: NetworkModel?, adUnit: AdUnit, request: MediationRequest, fallbackInfo: PlacementRequestResult.FallbackInfo) =
        reportFallbackLoad(network, adUnit, request, fallbackInfo)

    fun reportPmnError(placement: Placement, adUnit: AdUnit, request: MediationRequest, roundConfig: ResponseMetadata?, message: String) =
        reportPlacementError(placement, adUnit, request, roundConfig, message)

    fun reportPmnFetchFailed(network: NetworkModel, placement: Placement, adUnit: AdUnit, request: MediationRequest, roundConfig: ResponseMetadata?, message: String, latency: Long) =
        reportNetworkError(network, placement, adUnit, request, roundConfig, message, latency)

    fun reportFallbackFetchFailed(placement: Placement, adUnit: AdUnit, request: MediationRequest, roundConfig: ResponseMetadata?, message: String, latency: Long, fallbackEnabled: Boolean) =
        reportFallbackError(placement, adUnit, request, roundConfig, message, fallbackEnabled)

    fun reportFallbackFetchTimeout(placement: Placement, adUnit: AdUnit, request: MediationRequest, roundConfig: ResponseMetadata?, latency: Long, timeout: Int, fallbackEnabled: Boolean) =
        reportTimedOutLoad(placement, adUnit, request, roundConfig, "Timed out after ${timeout}s", latency, fallbackEnabled)

    fun reportPmnFetchTimeout(network: NetworkModel, placement: Placement, adUnit: AdUnit, request: MediationRequest, roundConfig: ResponseMetadata?, latency: Long, timeout: Int) =
        reportNetworkError(network, placement, adUnit, request, roundConfig, "Timed out after ${timeout}s", latency)

    fun reportFallbackRequestingAd(placement: Placement, adUnit: AdUnit, request: MediationRequest, roundConfig: ResponseMetadata?, fallbackEnabled: Boolean) =
        reportPlacementAdUnitRequest(placement, adUnit, request)

    /**
     * The request chain's network steps that have no event of their own above: each is one event
     * with the request, the network (or the ad unit's order) and its extra data.
     */
    private fun reportRequestStep(
        eventId: Int,
        request: MediationRequest,
        network: NetworkModel?,
        adUnit: AdUnit?,
        roundConfig: ResponseMetadata?,
        extra: Map<String, Any?> = emptyMap()
    ) {
        val event = withAutoRequestingInfo(eventFactory.create(eventId), request.adType, request.placementId).apply {
            this.request = toRequestInfo(request)
            this.network = if (network != null) toNetworkInfo(network) else adUnit?.let { SimpleNetworkInfo(it.order) }
            this.headers = roundConfig.toAdHeaders()
            this.timestamp = timestampSource.create()
            data.putAll(extra)
        }
        eventSender.dispatchAd(event, event, shouldSend = false)
    }

    fun reportNetworkRequested(request: MediationRequest, network: NetworkModel) =
        reportRequestStep(52, request, network, null, null)

    fun reportCappingEvent(request: MediationRequest, network: NetworkModel) =
        reportRequestStep(59, request, network, null, null, mapOf("capped" to true))

    fun reportAuctionFailure(request: MediationRequest, adUnit: AdUnit, placement: Placement) =
        reportRequestStep(62, request, null, adUnit, null)

    fun reportPmnNetworkSelected(placement: Placement, adUnit: AdUnit, request: MediationRequest, roundConfig: ResponseMetadata?, network: NetworkModel) =
        reportRequestStep(53, request, network, adUnit, roundConfig)

    fun reportPmnRequestingAd(placement: Placement, adUnit: AdUnit, request: MediationRequest, roundConfig: ResponseMetadata?, network: NetworkModel) =
        reportRequestStep(54, request, network, adUnit, roundConfig)

    fun reportPmnFetchSuccess(network: NetworkModel, placement: Placement, adUnit: AdUnit, request: MediationRequest, roundConfig: ResponseMetadata?, latency: Long) =
        reportRequestStep(55, request, network, adUnit, roundConfig, mapOf("latency" to latency))

    fun reportFallbackShowPlacementStarted(placement: Placement, adUnit: AdUnit, request: MediationRequest, roundConfig: ResponseMetadata?, fallbackEnabled: Boolean) =
        reportRequestStep(72, request, null, adUnit, roundConfig, mapOf("fallback" to fallbackEnabled))

    fun reportFallbackFetchSuccess(placement: Placement, adUnit: AdUnit, request: MediationRequest, roundConfig: ResponseMetadata?, latency: Long, fallbackEnabled: Boolean) =
        reportRequestStep(73, request, null, adUnit, roundConfig, mapOf("latency" to latency, "fallback" to fallbackEnabled))
}
