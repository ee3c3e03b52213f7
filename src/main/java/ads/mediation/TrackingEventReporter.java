/*
 * Acts when a show's SettableFuture completes. A Boolean.TRUE result triggers reporting and
 * impression tracking; any other result only logs. Reporting sends event 1 for the placement show
 * unless the request is a refresh. Impression tracking goes either through the display's billable
 * impression listener or by firing the winning network's impression URL, both on the tracker's
 * executor.
 */
package ads.mediation;

import android.text.TextUtils;

import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.AdDisplay;
import com.fyber.fairbid.http.connection.HttpClient;
import com.fyber.fairbid.internal.Logger;
import com.fyber.fairbid.mediation.request.MediationRequest;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class TrackingEventReporter implements SettableFuture.Listener {
    public final AdEventTracker reporter;
    public final MediationRequest mediationRequest;
    public final PlacementShow adResponse;
    public final AdDisplay adDisplay;

    public TrackingEventReporter(
            AdEventTracker reporter,
            MediationRequest mediationRequest,
            PlacementShow adResponse,
            AdDisplay adDisplay
    ) {
        this.reporter = reporter;
        this.mediationRequest = mediationRequest;
        this.adResponse = adResponse;
        this.adDisplay = adDisplay;
    }

    @Override
    public final void onComplete(Object result, Throwable throwable) {
        // The result must be a Boolean or this cast throws. The throwable is not used.
        Boolean isSuccess = (Boolean) result;
        AdEventTracker adEventTracker = reporter;
        adEventTracker.getClass();
        Logger.debug("TrackingEventReporter - result: " + isSuccess);
        // A FALSE or null result skips everything below.
        if (isSuccess == Boolean.TRUE) {
            MediationRequest mediationRequest = this.mediationRequest;
            PlacementShow placementShow = adResponse;
            // Refresh requests skip this report but still get impression tracking.
            if (!mediationRequest.isRefresh()) {
                adEventTracker.report(1, placementShow, null);
            }

            AdDisplay adDisplay = this.adDisplay;
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = adEventTracker.executor;
            // When the display supports billable impressions, tracking is left to that listener,
            // and the return keeps the impression URL from also being fired.
            if (adDisplay.supportsBillableImpressionCallback()) {
                adDisplay.billableImpressionListener.addListener(
                        new com.applovin.impl.mediation.debugger.ui.a.n_2(1, adEventTracker, placementShow),
                        scheduledThreadPoolExecutor);
                return;
            }

            String impressionUrl = placementShow.winnerInfo.getTrackingUrls().impressionUrl;
            // A null or empty URL only logs, so no impression request is sent.
            if (!TextUtils.isEmpty(impressionUrl)) {
                HttpClient.createHttpConnectionBuilder(impressionUrl).build().trigger(scheduledThreadPoolExecutor);
            } else {
                Logger.debug("TrackingEventReporter - impression not being tracked for successfully shown ad because impression URL was not found");
            }
        }
    }
}
