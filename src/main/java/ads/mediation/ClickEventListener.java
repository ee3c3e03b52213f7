package ads.mediation;

import android.text.TextUtils;

import com.fyber.fairbid.common.lifecycle.EventStream;
import com.fyber.fairbid.http.connection.HttpClient;
import com.fyber.fairbid.internal.Logger;

/**
 * Observes click results. A successful click triggers the click tracking URL, if any, and is
 * passed on to the {@link AdEventTracker}.
 */
public final class ClickEventListener implements EventStream.EventListener {
    /**
     * The reporter responsible for tracking the click event.
     */
    public final AdEventTracker reporter;

    /**
     * The state required for generating the click callback.
     */
    public final PlacementShow clickTarget;

    /**
     * Creates a click event listener.
     *
     * @param reporter    the {@link AdEventTracker} which is reporting back that the ad was clicked
     * @param clickTarget the state required for generating the click callback
     */
    public ClickEventListener(
            AdEventTracker reporter,
            PlacementShow clickTarget
    ) {
        this.reporter = reporter;
        this.clickTarget = clickTarget;
    }

    /**
     * The value is cast to Boolean, so any other type throws ClassCastException.
     */
    @Override
    public final void onEvent(Object value) {
        final Boolean result = (Boolean) value;

        // A reference comparison: it holds for a value from Boolean.valueOf or autoboxing, but a
        // Boolean built with new Boolean(true) falls into the failure branch.
        if (result == Boolean.TRUE) {
            String trackingDestination = clickTarget.winnerInfo.getTrackingUrls().clickUrl;
            // Null and empty click URLs are both skipped, so no request is built without a
            // destination.
            if (!TextUtils.isEmpty(trackingDestination)) {
                // The tracking request runs on the reporter's executor, not on the calling thread.
                HttpClient
                        .createHttpConnectionBuilder(trackingDestination)
                        .build()
                        .trigger(reporter.executor);
            }

            // Latency is tracked on every successful click, whether or not a tracking URL was
            // fired.
            reporter.trackLatency(clickTarget);
        } else {
            Logger.debug("TrackingEventReporter - Click callback not successful");
        }
    }
}
