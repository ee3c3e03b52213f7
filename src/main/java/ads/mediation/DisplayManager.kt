/*
 * Turns a cached placement result into an on-screen ad and wires up the callbacks that follow it.
 * show looks up a ready result for the ad type and placement. With none, it emits a NOT_READY
 * lifecycle event and two analytics events; otherwise it hands the result to displayPlacement.
 * loadAd starts a mediation load and lets DisplayCallback handle its completion on
 * executorService. displayPlacement drops the cached placement and builds a PlacementShow. It then
 * shows on the network result and attaches timeout, activity-start, first-event and displayed
 * listeners on the PlacementShow's executor.
 */
package ads.mediation

import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.ads.ShowOptions
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.internal.Constants.AdType
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.internal.Utils
import com.fyber.fairbid.mediation.MediationManager
import com.fyber.fairbid.mediation.config.MediationConfig
import com.fyber.fairbid.mediation.request.MediationRequest
import com.fyber.fairbid.sdk.placements.PlacementsHandler
import app.mediation.DisplayedListener
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Each callback object created in displayPlacement receives this instance, which is how those
 * callbacks reach the shared config, reporter and handlers held here.
 */
class DisplayManager(
    val executorService: ScheduledThreadPoolExecutor,
    val adLifecycleEventStream: AdLifecycleEventStream,
    val clockHelper: Utils.a_2,
    val analyticsReporter: AdEventReporter,
    val autoRequestController: AutoRequestController,
    val mediationConfig: MediationConfig,
    val impressionsStore: ImpressionsStore,
    val placementsHandler: PlacementsHandler,
    val expirationManager: ExpirableCache,
    val mediationManager: MediationManager,
    val mediateEndpointHandler: com.fyber.fairbid.mediation.config.c_2
) : AdDisplayController {

    fun show(adType: AdType, placementId: Int, showOptions: ShowOptions?) {
        // Taken before the lookup and passed to displayPlacement as the show request time, so it
        // includes the lookup itself.
        val displayRequestedTimestamp = System.currentTimeMillis()
        val readyPlacementRequestResult =
            placementsHandler.getAuditResultImmediately(adType, placementId)
        if (readyPlacementRequestResult == null) {
            Logger.error("Ad not fetched")
            val errorDisplayResult = DisplayResult(
                DisplayResult.Error(
                    DisplayResult.ErrorType.NOT_READY,
                    "Ad not fetched",
                    RequestFailure.UNAVAILABLE
                )
            )
            // A missing result is reported to lifecycle listeners as NOT_READY with UNAVAILABLE,
            // not as NO_FILL.
            adLifecycleEventStream.eventStream.sendEvent(
                AdLifecycleEventStream.AdShowEvent(
                    placementId,
                    errorDisplayResult,
                    adType
                )
            )
            val eventFactory = analyticsReporter.eventFactory
            // Uses event code 29, the same code displayPlacement sends for non-banner shows. On
            // this path it is sent for every ad type, banners included.
            val showEvent = analyticsReporter.prepareEvent(eventFactory.create(29), adType, placementId)
            showEvent.adRequestData =
                AdRequestData(null, null, androidx.activity.c0_2.w0(adType), placementId, null, null)
            EventSending.send(analyticsReporter.eventSender, showEvent, showEvent, false)
            val notAvailableEvent = analyticsReporter.prepareEvent(eventFactory.create(12), adType, placementId)
            val notAvailableRequestData =
                AdRequestData(null, null, androidx.activity.c0_2.w0(adType), placementId, null, null)
            // autoRequest is set to false only on the second event's request data; the first event
            // keeps its default.
            notAvailableRequestData.autoRequest = false
            notAvailableEvent.adRequestData = notAvailableRequestData
            EventSending.send(analyticsReporter.eventSender, notAvailableEvent, notAvailableEvent, false)
        } else {
            Logger.debug("DisplayManager - isAvailable ($adType, $placementId) - true")
            displayPlacement(
                readyPlacementRequestResult,
                displayRequestedTimestamp,
                showOptions,
                null
            )
        }
    }

    fun loadAd(
        request: MediationRequest,
        fallbackCallback: ((DisplayResult, PlacementShow, AdDisplay) -> Unit)?,
        listener: (Throwable) -> Unit,
        autoRetry: AutoRetryPolicy?
    ) {
        val loadRequestedTimestamp = System.currentTimeMillis()
        // The returned future is completed by the mediation load; DisplayCallback also gets this
        // DisplayManager, the placement id, the start time and fallbackCallback.
        val future = mediationManager.load(request, autoRetry)
        val placementId = request.placementId
        future.addListener(
            DisplayCallback(
                future,
                listener,
                this@DisplayManager,
                placementId,
                loadRequestedTimestamp,
                fallbackCallback
            ),
            executorService
        )
    }

    fun displayPlacement(
        placementRequestResult: PlacementRequestResult,
        showRequestedTimestamp: Long,
        showOptions: ShowOptions?,
        callback: ((DisplayResult, PlacementShow, AdDisplay) -> Unit)?
    ) {
        // Built before the cached placement is removed and before any branching, so every path
        // below, including the failure paths, reports through this PlacementShow.
        val placementShow = PlacementShow(
            placementRequestResult,
            showRequestedTimestamp,
            clockHelper,
            executorService,
            showOptions
        )

        val placementId = placementRequestResult.placementId
        val adType = placementRequestResult.adType
        // Removal happens unconditionally and before the outcome is known, so a no-fill or failed
        // show does not leave the result cached.
        placementsHandler.removeCachedPlacement(placementId, adType)
        val mediationRequest = placementRequestResult.mediationRequest
        Logger.info("DisplayManager - got placement request result")

        val isBanner = adType == AdType.BANNER
        // Banners never send the code-29 show event from here.
        if (!isBanner) {
            val showEvent = analyticsReporter.prepareEvent(
                analyticsReporter.eventFactory.create(29),
                adType,
                placementId
            )
            showEvent.adRequestData =
                AdEventReporter.adRequestDataFor(placementShow.placementResult.mediationRequest)
            EventSending.send(analyticsReporter.eventSender, showEvent, showEvent, false)
        }

        // The value is in seconds (TimeUnit.SECONDS below). Example: an interstitial config
        // without "display_timeout" gives 10, so 10 seconds. Types other than interstitial and
        // rewarded get -1; banners never reach the code that uses it.
        val allowedDisplayingTimeForCapping = when (adType) {
            AdType.INTERSTITIAL -> {
                mediationConfig.sdkConfiguration.interstitialConfig()["display_timeout", 10]
                    .toInt()
            }
            AdType.REWARDED -> {
                mediationConfig.sdkConfiguration.rewardedConfig()["display_timeout", 10].toInt()
            }
            else -> -1
        }

        // These callback objects are created up front so the missing-network, fill and no-fill
        // branches can share them. requestFailed is the one invoked on both failure branches.
        val impressionExpirationAction = ImpressionExpirationAction(
            this,
            placementRequestResult,
            mediationRequest,
            placementShow
        )

        val showFailAction = ShowFailureFallback(this, placementShow)

        val resultListener = DisplayShowCallback(
            adType,
            this,
            placementShow,
            mediationRequest,
            placementId,
            callback,
            placementRequestResult
        )

        val showResultCallback = PlacementShowResultHandler(this, placementRequestResult)

        val requestFailed =
            DisplayResultCallback(
                mediationRequest,
                adType,
                this,
                placementId,
                callback,
                placementShow
            )

        val originalMediationRequest = placementShow.placementResult.mediationRequest
        val hasFill = placementShow.placementResult.hasFill

        // This is placementShow.display, not the result of showOnNetwork below. The failure
        // branches send their events here.
        val placementShowObject = placementShow.display
        if (hasFill) {
            Logger.info("PlacementShow - the placement request has a fill")
            //At this point if there was a fill, there should be a NetworkResult, but we can't
            //verify so this is an edge case
            val nonNullNetworkResult = placementShow.placementResult.networkResult
                ?: run {
                    val noFillResult = DisplayResult(
                        DisplayResult.Error(
                            DisplayResult.ErrorType.NOT_READY,
                            "There's no fill to show",
                            RequestFailure.NO_FILL
                        )
                    )
                    // The event is sent, then requestFailed is invoked, and the early return keeps
                    // resultListener from running for this result.
                    placementShowObject.displayEventStream.sendEvent(noFillResult)
                    requestFailed.invoke(noFillResult)
                    return
                }

            val displayResult = placementShow.showOnNetwork(
                nonNullNetworkResult, impressionExpirationAction
            )
            val fallbackSource = placementShow.fallbackSource

            // Banners only bind their display listeners and get no display timeout. Other types
            // combine the first display event and activity start under the configured timeout,
            // checked by DisplayTimeoutListener. ActivityStartedCallback and
            // AdDisplayResultCallback both receive the same showFailAction and
            // impressionExpirationAction, and DisplayedListener gets 8 as passed. All of these run
            // on the PlacementShow's executor.
            if (placementShow.placementResult.adType == AdType.BANNER) {
                placementShow.bindDisplayListeners(displayResult)
            } else {
                // Wait for the first display event or the activity start, within the display timeout
                com.fyber.fairbid.common.concurrency.a_2.a(
                    com.fyber.fairbid.common.concurrency.a_2.a(
                        placementShow.executorService,
                        *arrayOf<SettableFuture<*>>(
                            displayResult.displayEventStream.firstEventFuture,
                            displayResult.activityStarted
                        )
                    ),
                    placementShow.executorService,
                    allowedDisplayingTimeForCapping.toLong(),
                    TimeUnit.SECONDS
                ).addListener(
                    DisplayTimeoutListener(placementShow, displayResult, allowedDisplayingTimeForCapping),
                    placementShow.executorService
                )

                //Setup an ActivityStarted callback
                displayResult.activityStarted
                    .addListener(
                        ActivityStartedCallback(
                            placementShow,
                            displayResult,
                            fallbackSource,
                            originalMediationRequest,
                            impressionExpirationAction,
                            showFailAction
                        ),
                        placementShow.executorService
                    )

                //Setup a first event callback
                displayResult.displayEventStream
                    .firstEventFuture
                    .addListener(
                        AdDisplayResultCallback(
                            placementShow,
                            displayResult,
                            fallbackSource,
                            originalMediationRequest,
                            impressionExpirationAction,
                            showFailAction,
                            showResultCallback
                        ),
                        placementShow.executorService
                    )

                // Listen for the ad displayed event
                displayResult.adDisplayedListener
                    .addListener(
                        DisplayedListener(placementShow, 8),
                        placementShow.executorService
                    )
            }
            // Runs for banners and other types alike, only after the listeners above are attached,
            // with the display object and the non-null network result.
            resultListener.invoke(placementShowObject, nonNullNetworkResult)
        }
        // No fill
        else if (!originalMediationRequest.isCancelled) {
            // A cancelled request with no fill gets neither this event nor the requestFailed
            // callback.
            val noFillResult = DisplayResult(
                DisplayResult.Error(
                    DisplayResult.ErrorType.NOT_READY,
                    "No fill for this request",
                    RequestFailure.NO_FILL
                )
            )
            placementShowObject.displayEventStream.sendEvent(noFillResult)
            requestFailed.invoke(noFillResult)
        }
    }
}
