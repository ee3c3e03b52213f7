/*
 * Tracks banner views per placement and which screen spot each one holds. Each banner request ends
 * in one of four outcomes: a cancel event when another banner holds the spot, a fresh BannerView,
 * a move of an already loaded view to a new spot, or a destroy-and-recreate when the options
 * differ. Three concurrent maps hold the shared state: banners by placement id, containerPositions
 * from spot key to placement id, and lastDisplayEvents by placement id. Every path that creates a
 * banner writes both banners and containerPositions, and destroyBanner and onClick free the spot
 * key again. showBanner builds a request and feeds it into requestAd.
 */
package ads.mediation

import android.app.Activity
import android.view.View
import com.fyber.fairbid.ads.RequestFailure
import com.fyber.fairbid.ads.banner.BannerOptions
import com.fyber.fairbid.ads.banner.internal.BannerView
import com.fyber.fairbid.ads.banner.internal.InternalBannerOptions
import com.fyber.fairbid.common.lifecycle.DisplayResult
import com.fyber.fairbid.common.lifecycle.b_2
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.internal.ContextReference
import com.fyber.fairbid.internal.Framework
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.request.MediationRequest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * The executor, retry policy, display manager, reporter and context reference go into each
 * BannerView it creates. screenUtils only reaches PopupBannerContainer. adLifecycleEventStream is
 * both listened to and used to send show and loaded events.
 */
class BannerControllerImpl(
    val adLifecycleEventStream: AdLifecycleEventStream,
    val analyticsReporter: AdEventReporter,
    val executorService: ScheduledThreadPoolExecutor,
    val bannerRetryPolicy: MainThreadExecutorService?,
    val screenUtils: ScreenInfo,
    val displayManager: DisplayManager,
    val activityProvider: ContextReference
) : BannerAdCallback {

    init {
        // Registers a BannerEventListener built around this controller, with executorService
        // passed as the executor for its callbacks.
        adLifecycleEventStream.events.addListener(BannerEventListener(this), executorService)
    }

    /**
     * Maps a placement id to its current BannerView. destroyBanner removes the entry, while
     * onClick leaves it in place.
     */
    val banners = ConcurrentHashMap<Int, BannerView>()
    /**
     * Maps a spot key to the placement id holding it. The key is the container's hashCode() when
     * the options name a container, otherwise the position value, so both kinds of key share one
     * map.
     */
    val containerPositions = ConcurrentHashMap<Int, Int>()
    /**
     * Maps a placement id to its last show event. It is read when a loaded banner is moved, so the
     * BannerLoadedEvent can carry it.
     */
    val lastDisplayEvents = ConcurrentHashMap<Int, AdLifecycleEventStream.AdShowEvent>()

    override fun requestAd(activity: Activity, mediationRequest: MediationRequest) {
        val placementId = mediationRequest.placementId
        val view = banners[placementId]
        // A request without options gets default InternalBannerOptions written back into it. This
        // way the request handed to BannerView below carries the same options used for the spot
        // lookup.
        var bannerOptions = mediationRequest.internalBannerOptions
        if (bannerOptions == null) {
            bannerOptions = InternalBannerOptions()
            mediationRequest.internalBannerOptions = bannerOptions
        }
        // Alias of containerPositions, so every write through occupied changes the shared map.
        val occupied = containerPositions

        // Decides whether the requested spot is taken and by which placement. An existing banner
        // of this placement that is waiting destroy or not VISIBLE skips the check. The lookup can
        // find this same placement: re-requesting placement 7 at the spot it already holds gives
        // (true, 7), which only logs in the equal-options branch below.
        val (viewAtTheSameContainer, previousPlacementId) = if ((view != null) && (view.waitingDestroy.get() || view.visibility != View.VISIBLE)) {
            // the existing banner is waiting to be destroyed or isn't visible
            false to null
        } else if (bannerOptions.container != null) {
            // find in which container/position this will try to show
            val container = bannerOptions.container
            // The container's hashCode() is the key, so two containers with equal hash codes count
            // as the same spot.
            if (occupied.containsKey(container?.hashCode() ?: 0)) {
                // we already have an ad displaying/loading at this container
                true to occupied[container?.hashCode() ?: 0]!!
            } else {
                false to null
            }
        } else if (occupied.containsKey(bannerOptions.position)) {
            // we already have an ad displaying/loading at this position
            true to occupied[bannerOptions.position]!!
        } else {
            false to null
        }

        val currentActivity = activityProvider
        val retryPolicy = bannerRetryPolicy
        val executorService = executorService
        val lifecycleEventStream = adLifecycleEventStream
        val screenUtils = this@BannerControllerImpl.screenUtils

        // No live banner exists for this placement, so the request is either refused because the
        // spot is taken or a new view is built.
        if ((view == null) || view.waitingDestroy.get()) {
            if (viewAtTheSameContainer) {
                // a banner with the same container/position occupies the same spot as this one
                val errorResult = b_2(
                    DisplayResult.Error(
                        DisplayResult.ErrorType.INTERNAL_ERROR,
                        "There's already a banner (placement id - $previousPlacementId) at this location. Please destroy it first.",
                        RequestFailure.CANCELED
                    )
                )

                // The refusal is sent as an AdShowEvent for this placement rather than thrown.
                // Nothing is stored in banners or containerPositions.
                adLifecycleEventStream.events.sendEvent(
                    AdLifecycleEventStream.AdShowEvent(
                        placementId,
                        errorResult,
                        Constants.AdType.BANNER
                    )
                )
            } else {
                // no ad loaded/loading for this placement, no problem to create it.
                Logger.debug("BannerController - Creating a new banner ad")
                val newBannerView = BannerView(
                    activity,
                    placementId,
                    mediationRequest,
                    this@BannerControllerImpl,
                    executorService,
                    retryPolicy,
                    displayManager,
                    analyticsReporter,
                    currentActivity
                )
                // The view is stored and its spot claimed before a(...) is called. A later request
                // for this placement then takes the existing-view branches, and other placements
                // asking for the same spot are refused.
                banners[placementId] = newBannerView

                val options = newBannerView.internalBannerOptions
                if (options.container != null) occupied[options.container?.hashCode() ?: 0] =
                    placementId else occupied[options.position] = placementId

                // An explicit container gets BannerContainer2. Without one, the unity3d framework
                // gets PopupBannerContainer and every other framework gets BannerContainer.
                val listener = if (options.container != null) BannerContainer2(options.container!!)
                else if ("unity3d" == Framework.framework) PopupBannerContainer(
                    options,
                    screenUtils,
                    this@BannerControllerImpl
                )
                else BannerContainer(options)

                newBannerView.a(activity, listener)
            }
        } else if (view.internalBannerOptions.equalsExceptPositionOrContainer(bannerOptions)) {
            // there's a banner with exactly the same settings, except for maybe a different position
            if (viewAtTheSameContainer) {
                // a banner with the same container/position occupies the same spot as this one
                Logger.debug("BannerController - can't swap views now, banner (placement id - $previousPlacementId) is currently using it")
            } else {
                // A move is attempted only once loadedFuture is done. Before that the request is
                // logged and dropped, and containerPositions is left as it was.
                if (!view.loadedFuture.isDone()) {
                    Logger.warn("BannerController - can't swap views now, banner (placement id - $previousPlacementId) is not yet loaded")
                } else {
                    Logger.debug("BannerController - swapping views")

                    // Captured before view.a(...) because the old spot key must be freed after a
                    // call that may leave the view with different options.
                    val oldOptions = view.internalBannerOptions
                    val options = view.a(
                        bannerOptions, if (bannerOptions.container != null) BannerContainer2(bannerOptions.container!!) else if ("unity3d" == Framework.framework) PopupBannerContainer(
                            bannerOptions,
                            screenUtils,
                            this@BannerControllerImpl
                        ) else BannerContainer(
                            bannerOptions
                        )
                    )

                    // Only a true result moves the spot: the old key is removed and the key from
                    // the view's current options is claimed for this placement. On false,
                    // containerPositions is untouched.
                    if (options) {
                        if (oldOptions.container != null) occupied.remove(oldOptions.container?.hashCode() ?: 0) else occupied.remove(
                            oldOptions.position
                        )

                        // Re-puts the same view, since the entry already pointed to it.
                        banners[placementId] = view
                        val newOptions = view.internalBannerOptions
                        if (newOptions.container != null) occupied[newOptions.container?.hashCode() ?: 0] =
                            placementId else occupied[newOptions.position] = placementId
                    }

                    // Runs whether or not the move succeeded. It is followed by a
                    // BannerLoadedEvent carrying the last stored show event for the placement, or
                    // null when none is stored.
                    view.h()
                    val event = lastDisplayEvents[placementId]
                    lifecycleEventStream.events.sendEvent(
                        AdLifecycleEventStream.BannerLoadedEvent(
                            mediationRequest.placementId,
                            event
                        )
                    )
                }
            }
        } else {
            // The options differ in more than the spot, so the old banner is destroyed first. That
            // frees its spot key only when its g() returns true; a new view is then built as in
            // the first branch.
            destroyBanner(placementId)

            Logger.debug("BannerController - Creating a new banner ad")
            val newBannerView = BannerView(
                activity,
                placementId,
                mediationRequest,
                this@BannerControllerImpl,
                executorService,
                retryPolicy,
                displayManager,
                analyticsReporter,
                currentActivity
            )
            banners[placementId] = newBannerView
            val options = newBannerView.internalBannerOptions
            if (options.container != null) occupied[options.container?.hashCode() ?: 0] =
                placementId else occupied[options.position] = placementId

            // Same container choice as the first branch, written as two cases.
            if ("unity3d" == Framework.framework) {
                val listener = if (options.container != null) BannerContainer2(options.container!!) else PopupBannerContainer(
                    options,
                    screenUtils,
                    this@BannerControllerImpl
                )

                newBannerView.a(activity, listener)
            } else {
                newBannerView.a(activity, if (options.container != null) BannerContainer2(options.container!!) else BannerContainer(options))
            }
        }
    }

    @Synchronized
    override fun onImpression(id: Int) {
        // Acts only on a banner stored for this id; an unknown id is ignored.
        banners[id]?.apply {
            val refreshMode = b.internalBannerOptions?.refreshMode
            // The reported interval is b.bannerRefreshInterval only in AUTO mode and 0 otherwise,
            // including when refreshMode is null.
            var refreshInterval = 0
            if (refreshMode == BannerOptions.RefreshMode.AUTO) {
                refreshInterval = b.bannerRefreshInterval
            }
            (g as AdEventReporter).reportRefreshInterval(b, refreshInterval)
            // MANUAL mode with a ManualRetryManager in q requests a refresh. Any other mode, null
            // included, reports the interval again as an interval change. Example: AUTO with
            // b.bannerRefreshInterval 30 reports 30 through both reporter calls.
            when (refreshMode) {
                BannerOptions.RefreshMode.MANUAL -> {
                    if (q is ManualRetryManager) {
                        Logger.debug("BannerView - Banner manual refresh called, let's proceed with the refresh.")
                        (q as ManualRetryManager).requestRefresh()
                    } else {
                        Logger.debug("BannerView - Banner manual refresh called now but for some unknown reason, the retry manager is not set to be manual, not proceeding with the refresh now. \uD83E\uDD84")
                    }
                }
                else -> {
                    Logger.debug("BannerView - Banner manual refresh called now but the banner is on refresh mode [$refreshMode], not performing a refresh now.")
                    (g as AdEventReporter).reportBannerRefreshIntervalChange(b, refreshInterval)
                }
            }
        }
    }

    override fun onClick(id: Int) {
        // Views that are GONE are skipped. For the rest, the spot key is freed before d() runs,
        // while the entry in banners stays.
        val view = banners[id]?.takeIf { it.visibility != View.GONE }
        view?.apply {
            val options = getInternalBannerOptions()
            val container = options.container
            if (container != null) {
                containerPositions.remove(container?.hashCode() ?: 0)
            } else {
                containerPositions.remove(options.position)
            }
            d()
        }
    }

    @Synchronized
    override fun showBanner(options: BannerOptions, activity: Activity, placementId: Int) {
        // Wraps the public options into a fresh BANNER request. Because this method is
        // synchronized, requestAd runs under the controller's lock when entered from here.
        val adRequest = MediationRequest(Constants.AdType.BANNER, placementId)
        adRequest.internalBannerOptions = options.getInternalOptions()
        requestAd(activity, adRequest)
    }

    @Synchronized
    override fun destroyBanner(id: Int) {
        // The entry is removed from banners in every case, but the spot key is freed and b()
        // called only when g() returns true.
        val view = banners.remove(id)?.takeIf { it.g() }
        view?.apply {
            val options = getInternalBannerOptions()
            if (options.container != null) {
                containerPositions.remove(options.container?.hashCode() ?: 0)
            } else {
                containerPositions.remove(options.position)
            }
            b()
        }
    }
}
