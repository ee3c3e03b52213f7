/*
 * Holds two concurrent maps and a fetch result callback for its owner, plus two static checks on a
 * FetchStateMachine. Each check reads the machine's state while holding the machine's own monitor,
 * then decides after releasing it. One check flags a machine that is ready but whose cached ad is
 * no longer available. The other flags a fetch that has run past the machine's no-response window.
 */
package ads.mediation;

import androidx.annotation.NonNull;

import com.fyber.fairbid.common.lifecycle.FetchResult;
import com.fyber.fairbid.internal.Logger;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public final class FetchStateTracker {

    public final ConcurrentHashMap ongoingFetches = new ConcurrentHashMap();

    public final ConcurrentHashMap fetchTimestamps = new ConcurrentHashMap();

    public final FetchResult.a_2 fetchResultCallback;

    public FetchStateTracker(FetchResult.a_2 fetchResultCallback) {
        this.fetchResultCallback = fetchResultCallback;
    }

    public static boolean isStaleReady(@NonNull FetchStateMachine fetchStateMachine) {
        AdState state;
        synchronized (fetchStateMachine) {
            state = fetchStateMachine.state;
        }
        // Being ready is not enough; the cached ad must also still report isAvailable.
        return state == AdState.ready && !fetchStateMachine.getCachedAd().isAvailable();
    }

    public static boolean isFetchTimedOut(FetchStateMachine fetchStateMachine, long ts) {
        AdState state;
        synchronized (fetchStateMachine) {
            state = fetchStateMachine.state;
        }
        if (state != AdState.fetching) {
            return false;
        }
        // Example: a fetch started at 1000 ms, checked at ts 6500 with a 5000 ms window, gives
        // elapsed 5500, so the result is true; an elapsed time of exactly 5000 gives false.
        long elapsed = ts - fetchStateMachine.fetchStartTimeMs;
        boolean exceededFetchTimeout = elapsed > fetchStateMachine.noResponseCacheWindowMs;
        if (exceededFetchTimeout) {
            Logger.debug(String.format(Locale.ENGLISH, "FetchStateMachine - the current fetch is ongoing for %d ms and is outside of the `no response cache` window of %d ms", elapsed, fetchStateMachine.noResponseCacheWindowMs));
        }
        return exceededFetchTimeout;
    }
}
