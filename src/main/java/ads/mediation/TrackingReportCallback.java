/*
 * Listens for a Boolean future; AdEventTracker attaches it to the reward future of rewarded ads.
 * When the future completes with TRUE, it posts a JSON body carrying a timestamp and a SHA512 hash
 * to the winner's completion-callback URL, if one is set. It then dispatches event 37 with the
 * latency since show success. Any other result only logs the exception. The HTTP post runs on the
 * tracker's executor, and the event goes out through the tracker's AdEventReporter.
 */
package ads.mediation;

import android.text.TextUtils;

import com.fyber.fairbid.ads.ShowOptions;
import com.fyber.fairbid.common.concurrency.FutureListeners;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.http.connection.HttpClient;
import com.fyber.fairbid.http.requests.JsonPostBodyProvider;
import com.fyber.fairbid.internal.Logger;
import com.fyber.fairbid.internal.Utils;

import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class TrackingReportCallback extends FutureListeners.CompletionListener {

    public final AdEventTracker reporter;
    public final PlacementShow request;

    public TrackingReportCallback(AdEventTracker reporter, SettableFuture future, PlacementShow request) {
        super(future);
        this.reporter = reporter;
        this.request = request;
    }

    @Override
    public final void onCompletion(Object item, Exception exception) {
        // A null or FALSE result takes the logging branch.
        if (((Boolean) item) == Boolean.TRUE) {
            PlacementShow request = this.request;
            String str = request.winnerInfo.getCompletionCallback().url;
            boolean isEmpty = TextUtils.isEmpty(str);
            AdEventTracker tracker = this.reporter;
            // A null or empty URL skips the post, but event 37 is still dispatched below.
            if (!isEmpty) {
                TrackingPayload payload = new TrackingPayload();
                JSONObject jSONObject = payload.body;
                ShowOptions showOptions = request.showOptions;
                if (showOptions != null) {
                    try {
                        Map<String, String> customParameters = showOptions.getCustomParameters();
                        // Custom parameters enter the body only when the map is non-null and
                        // non-empty; a JSONException drops them without stopping the post.
                        if (customParameters != null && !customParameters.isEmpty()) {
                            jSONObject.put("custom_parameters", new JSONObject(customParameters));
                        }
                    } catch (JSONException ignored) {
                    }
                }
                try {
                    Date date = new Date();
                    // Both the timestamp and the hash come from this one Date, so they agree.
                    // Milliseconds are cut to whole seconds, so 5999 becomes 5.
                    final long currentTimeMillis = date.getTime() / 1000;
                    jSONObject.put("timestamp", currentTimeMillis);
                    // The digest input is the URL, then the date formatted with hashDateFormat,
                    // then a fixed suffix, joined in that order.
                    jSONObject.put("hash_value", Utils.generateDigestForString(String.format(Locale.ENGLISH, "%s%sYOUR_HASH_SALT", str, TrackingPayload.hashDateFormat.format(date)), "SHA512"));
                } catch (JSONException ignored) {
                }
                // The post is only triggered here; the event below is built without waiting for
                // its response.
                HttpClient.createHttpConnectionBuilder(str).withPostBodyProvider(new JsonPostBodyProvider(jSONObject)).build().trigger(tracker.executor);
            }
            // Latency is counted from the show-success timestamp, so success at 5000 and
            // completion at 5400 gives 400.
            long latency = System.currentTimeMillis() - request.getShowSuccessTimestamp();
            AdEventReporter reporter = tracker.reporter;
            AdEvent event = reporter.withAutoRequestingInfo(reporter.eventFactory.createEvent(37), request.placementResult.getAdType(), request.placementResult.getPlacementId());
            reporter.applyShowDetails(event, request);
            event.setAdHeaders(AdEventReporter.toAdHeaders(request.winnerInfo));
            event.getExtraData().put("latency", latency);
            StreamUtils.dispatchAd(reporter.eventSender, event, event, false);
        } else {
            Logger.debug("TrackingEventReporter - Completion callback not successful - " + exception);
        }
    }
}
