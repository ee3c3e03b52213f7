package ads.mediation;

import android.text.TextUtils;

import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.http.connection.HttpClient;
import com.fyber.fairbid.internal.Logger;

/**
 * Completes a click: on success triggers the click tracking URL, if any, and passes the click on
 * to the {@link AdEventTracker}.
 */
public final class ClickFutureCallback extends com.fyber.fairbid.common.concurrency.a_2.a_3 {
    /**
     * The reporter used to put the click event into the pipeline of the {@link AdEventTracker}.
     */
    public final AdEventTracker reporter;

    /**
     * The placement show being tracked.
     */
    public final PlacementShow placement;

    /**
     * Creates the callback that is used to trigger tracking events on the {@link AdEventTracker}.
     *
     * @param reporter     the reporter to use to put the tracking event into the pipeline
     * @param nextCallback the future handed to the base callback
     * @param placement    the state to track the events with
     */
    public ClickFutureCallback(
            AdEventTracker reporter,
            SettableFuture<Boolean> nextCallback,
            PlacementShow placement
    ) {
        super(nextCallback);

        this.reporter = reporter;
        this.placement = placement;
    }

    @Override
    public final void a(Object value, Exception exception) {
        if (exception != null) {
            Logger.debug("TrackingEventReporter - Click callback not successful - " + exception);
        } else {
            final String destination = placement.winnerInfo.getTrackingUrls().clickUrl;
            final boolean isEmpty = TextUtils.isEmpty(destination);
            // Null and empty click URLs are both skipped, so a request is only built with a
            // destination.
            if (!isEmpty) {
                // The request is handed to the reporter's executor rather than run in place.
                HttpClient
                        .createHttpConnectionBuilder(destination)
                        .build()
                        .trigger(reporter.executor);
            }
            // Latency is tracked whenever there was no exception, with or without a tracking URL.
            reporter.trackLatency(placement);
        }
    }
}
