/*
 * Turns the lifecycle of a shown placement into analytics events. onEvent receives ad-show
 * lifecycle events and, for trackable shows with tracking enabled, attaches callbacks to the
 * display's futures and event streams; each callback is built with this tracker and the placement
 * show. The reporting methods build an AdEvent through the shared AdEventReporter, add
 * auto-requesting info, timing and winner headers, and dispatch it through the reporter's event
 * sender. Every attached callback runs on the constructor's executor.
 */
package ads.mediation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fyber.fairbid.ads.ShowOptions;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.AdDisplay;
import com.fyber.fairbid.common.lifecycle.EventStream;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.internal.Utils;
import com.fyber.fairbid.user.UserInfo;

import java.util.concurrent.ScheduledThreadPoolExecutor;

import listeners.ListenerTask;

public final class AdEventTracker implements EventStream.EventListener {

    /**
     * Runs every listener attached in onEvent; TrackingReportCallback also triggers its
     * completion-callback HTTP post on it.
     */
    public final ScheduledThreadPoolExecutor executor;
    public final AdEventReporter reporter;
    public final Utils.Clock clock;

    public AdEventTracker(ScheduledThreadPoolExecutor executor, AdEventReporter reporter, Utils.Clock clock) {
        this.executor = executor;
        this.reporter = reporter;
        this.clock = clock;
    }

    /**
     * adEventType counts from 1. Type 1 dispatches event 32 with fallback info, pricing, user id
     * and custom parameters; type 2 hands off to reportShowResultError; type 3 dispatches event 33
     * with timing and winner headers; other nonzero values report nothing. elapsed is measured
     * from the show's createdAt and latency from the result's request time, so at now 10000 with
     * createdAt 9000 and request time 7000 they are 1000 and 3000 ms.
     */
    public final void trackAdEvent(@NonNull int adEventType, @NonNull PlacementShow request, @Nullable String reason) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - request.createdAt;
        PlacementRequestResult result = request.placementResult;
        long latency = currentTimeMillis - result.getRequestTime();

        ShowOptions options = null;

        // Type 0 maps to no index, so throw null raises a NullPointerException and nothing is
        // reported.
        if (adEventType == 0) {
            throw null;
        }

        int index = adEventType - 1;
        AdEventReporter reporter = this.reporter;
        if (index != 0) {
            if (index == 1) {
                reporter.reportShowResultError(request, elapsed, latency, reason);
            } else if (index == 2) {
                AdEvent event = reporter.withAutoRequestingInfo(reporter.eventFactory.createEvent(33), result.getAdType(), result.getPlacementId());
                reporter.applyLatencyInfo(event, request, elapsed, latency);
                event.setAdHeaders(AdEventReporter.toAdHeaders(request.winnerInfo));
                StreamUtils.dispatchAd(reporter.eventSender, event, event, false);
            }
        } else {
            AdEvent event = reporter.withAutoRequestingInfo(reporter.eventFactory.createEvent(32), result.getAdType(), result.getPlacementId());
            reporter.applyLatencyInfo(event, request, elapsed, latency);
            reporter.applyFallbackInfo(event, request);
            event.setAdHeaders(AdEventReporter.toAdHeaders(request.winnerInfo));
            event.getExtraData().put("ecpm", AdEventReporter.validPricing(request.getPricing()));
            event.getExtraData().put("user_id", UserInfo.getUserId());
            // Custom parameters are attached only when show options exist and their map is
            // non-empty; otherwise this method leaves customParameters unset.
            ShowOptions showOptions = request.showOptions;
            if (showOptions != null) {
                if (!showOptions.getCustomParameters().isEmpty()) {
                    options = showOptions;
                }
                if (options != null) {
                    event.customParameters = new CustomParameters(options.getCustomParameters());
                }
            }
            StreamUtils.dispatchAd(reporter.eventSender, event, event, false);
        }
    }

    /** {@link #trackAdEvent} under the name the display tracker calls. */
    public final void report(int adEventType, @NonNull PlacementShow request, @Nullable String reason) {
        trackAdEvent(adEventType, request, reason);
    }

    /**
     * Dispatches event 36 with latency measured from the show-success timestamp, not from the
     * request time; success at 5000 and now 5400 gives 400. It applies show details instead of
     * latency and fallback info.
     */
    public final void trackLatency(@NonNull PlacementShow request) {
        long latency = System.currentTimeMillis() - request.getShowSuccessTimestamp();
        AdEventReporter reporter = this.reporter;
        AdEvent event = reporter.eventFactory.createEvent(36);
        PlacementRequestResult result = request.placementResult;
        event = reporter.withAutoRequestingInfo(event, result.getAdType(), result.getPlacementId());
        reporter.applyShowDetails(event, request);
        event.setAdHeaders(AdEventReporter.toAdHeaders(request.winnerInfo));
        event.getExtraData().put("latency", latency);
        StreamUtils.dispatchAd(reporter.eventSender, event, event, false);
    }

    @Override
    public final void onEvent(@NonNull Object event) {
        // The cast expects AdLifecycleEvent objects; only type 1 events are narrowed to
        // AdShowEvent and handled, and all others are ignored.
        AdLifecycleEventStream.AdLifecycleEvent adEvent = (AdLifecycleEventStream.AdLifecycleEvent) event;
        if (adEvent.getType() == 1) {
            AdLifecycleEventStream.AdShowEvent showEvent = (AdLifecycleEventStream.AdShowEvent) adEvent;
            if (!showEvent.trackingDisabled) {
                PlacementShow request = showEvent.placementShow;
                PlacementRequestResult result = request.placementResult;
                // A show with tracking disabled or an untrackable result gets no listeners at all.
                if (result.isTrackable()) {
                    Constants.AdType adType = result.getAdType();
                    AdDisplay display = showEvent.adDisplay;
                    SettableFuture future = display.adDisplayedListener;
                    TrackingEventReporter displayedCallback = new TrackingEventReporter(this, showEvent.getDisplayContext(), request, display);
                    ScheduledThreadPoolExecutor executor = this.executor;
                    // The displayed listener is attached for every ad type, banners included.
                    future.addListener(displayedCallback, executor);
                    // Only non-banner ads track their first display event and their close.
                    if (request.placementResult.getAdType() != Constants.AdType.BANNER) {
                        display.displayEventStream.getFirstEventFuture().addListener(new CallbackAdapter(0, this, request), executor);
                        display.closeListener.addListener(new ListenerTask(8, this, request), executor);
                    }
                    // Banners react to every click from the stream, while other formats react only
                    // to the first click through its future.
                    if (adType == Constants.AdType.BANNER) {
                        display.clickEventStream.addListener(new ClickEventListener(this, request), executor);
                    } else {
                        display.clickEventStream.getFirstEventFuture()
                                .addListener(new ClickFutureCallback(this, display.clickEventStream.getFirstEventFuture(), request), executor);
                    }
                    // Only rewarded ads watch the reward future, whose callback posts the
                    // completion callback and event 37.
                    if (adType == Constants.AdType.REWARDED) {
                        SettableFuture<Boolean> rewardListener = display.rewardListener;
                        rewardListener.addListener(new TrackingReportCallback(this, rewardListener, request), executor);
                    }
                }
            }
        }
    }
}
