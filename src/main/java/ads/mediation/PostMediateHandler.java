/*
 * Reacts to the headers of a mediate response. parse turns the raw header map into a
 * MediateHeaders value. handlePostMediate then uses that value to turn on debug logging, register
 * an AdMob test device id with GAMAdapter, and schedule the test suite on the foreground activity.
 * Two AtomicBooleans limit the device-id registration and the suite scheduling to once per
 * handler, even across threads. Exceptions thrown while handling are logged instead of reaching
 * the caller.
 */
package ads.mediation;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.fyber.fairbid.internal.ContextReference;
import com.fyber.fairbid.internal.Logger;
import com.fyber.fairbid.sdk.mediation.adapter.gam.GAMAdapter;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Handles the debug headers of a mediate response, such as enabling debug logging or scheduling
 * the test suite.
 */
public final class PostMediateHandler {

    /**
     * Becomes true once a suite is scheduled and is never reset here, so later schedule calls do
     * nothing.
     */
    public final AtomicBoolean scheduled = new AtomicBoolean(false);
    /**
     * Despite its name, this guards the AdMob test device registration: only the first id seen is
     * passed on.
     */
    public final AtomicBoolean debugSuiteShown = new AtomicBoolean(false);

    public final MainThreadExecutorService mediationHandler;
    public final ScheduledThreadPoolExecutor executor;
    public final ContextReference contextReference;
    public final TestSuiteLauncher debugSuiteConfig;

    public PostMediateHandler(
            MainThreadExecutorService mediationHandler,
            ScheduledThreadPoolExecutor executor,
            ContextReference contextReference,
            TestSuiteLauncher debugSuiteConfig) {
        this.mediationHandler = mediationHandler;
        this.executor = executor;
        this.contextReference = contextReference;
        this.debugSuiteConfig = debugSuiteConfig;
    }

    /**
     * The activity is checked before the flag, so a call with no foreground activity does not use
     * up the one-time schedule and a later call can still succeed. The activity captured now is
     * the one handed to the task that runs delaySeconds later.
     */
    public final void scheduleDebugSuite(int delaySeconds, TestSuiteOpeningMethod trigger) {
        Activity activity = contextReference.getForegroundActivity();
        if (activity != null && scheduled.compareAndSet(false, true)) {
            executor.schedule(new androidx.emoji2.text.h_2(this, activity, trigger, 5), delaySeconds, TimeUnit.SECONDS);
        }
    }

    public final void handlePostMediate(Map<String, List<String>> headers) {
        try {
            MediateHeaders parsedHeaders = MediateHeaders.parse(headers);
            // Logging is enabled either by the header or by the "FairBid" tag being loggable at
            // VERBOSE.
            if (parsedHeaders.debugLogging || Log.isLoggable("FairBid", Log.VERBOSE)) {
                Logger.setDebugLogging(true);
                NumberUtils.debugEnabled = true;
            }
            String admobTestDeviceId = parsedHeaders.admobTestDeviceId;
            if (admobTestDeviceId != null && debugSuiteShown.compareAndSet(false, true)) {
                GAMAdapter.a_2.a(admobTestDeviceId);
            }

            // hasDelay is true whenever the header key is present, even if its value did not
            // parse. For example, "abc" leaves delaySeconds at -1, so the popup opens after the
            // 5-second default, while "0" opens it at once.
            if (parsedHeaders.hasDelay) {
                int delaySeconds = parsedHeaders.delaySeconds >= 0
                        ? parsedHeaders.delaySeconds
                        : 5;
                scheduleDebugSuite(delaySeconds, TestSuiteOpeningMethod.POPUP);
            } else if (Log.isLoggable("FairBidTestSuite", Log.VERBOSE)) {
                int delaySeconds = parsedHeaders.delaySeconds >= 0
                        ? parsedHeaders.delaySeconds
                        : 5;
                scheduleDebugSuite(delaySeconds, TestSuiteOpeningMethod.ADB);
            }
        } catch (Exception e) {
            Logger.debug("Exception in PostMediateActions", e);
        }
    }

    public static final class MediateHeaders {
        /**
         * Returned for null or empty headers: no logging, delay -1, no device id and no delay.
         */
        public static final MediateHeaders EMPTY = new MediateHeaders(false, -1, null, false);
        public final boolean debugLogging;
        public final int delaySeconds;
        public final String admobTestDeviceId;
        public final boolean hasDelay;

        public MediateHeaders(
                boolean debugLogging, int delaySeconds,
                String admobTestDeviceId,
                boolean hasDelay
        ) {
            this.debugLogging = debugLogging;
            this.hasDelay = hasDelay;
            this.delaySeconds = delaySeconds;
            this.admobTestDeviceId = admobTestDeviceId;
        }

        public static MediateHeaders parse(Map<String, List<String>> headers) {
            if (headers == null || headers.isEmpty()) {
                return EMPTY;
            }

            // Only the presence of the key matters, so even a value of "false" turns debug logging
            // on.
            boolean debugLogging = headers.containsKey("debugLogging");
            boolean hasDelay = headers.containsKey("showMediationDebugSuiteDelay");
            int delaySeconds = -1;
            List<String> delays = headers.get("showMediationDebugSuiteDelay");
            // Only the first value is parsed. If the key is present but its list is empty,
            // hasDelay is true and delaySeconds stays -1.
            if (delays != null && !delays.isEmpty()) {
                try {
                    delaySeconds = Integer.parseInt(delays.get(0));
                    Logger.debug(
                            "showMediationDebugSuiteDelay header found, delaying debug suite by "
                                    + delaySeconds + " seconds");
                } catch (NumberFormatException e) {
                    Logger.debug("Invalid value for showMediationDebugSuiteDelay: " +
                            TextUtils.join(";", delays));
                }
            }
            List<String> admobTestDeviceIds = headers.get("admobTestDeviceIds");
            String adTestDeviceId = null;
            // Only the first listed device id is kept.
            if (admobTestDeviceIds != null && !admobTestDeviceIds.isEmpty()) {
                adTestDeviceId = admobTestDeviceIds.get(0);
                Logger.debug(
                        "admobTestDeviceIds header found, adding test devices id for AdMob - " +
                                adTestDeviceId);
            }
            return new MediateHeaders(
                    debugLogging, delaySeconds, adTestDeviceId, hasDelay
            );
        }
    }


}
