/*
 * Holds one fetch's mutable state in public fields that callers read and write directly. It starts
 * in AdState.init with a start time of 0 and no cached ad.
 */
package ads.mediation;

import com.fyber.fairbid.mediation.abstr.CachedAd;

/**
 * One network fetch: its {@link AdState}, when it started, the window in which a fetch still unanswered is awaited
 * rather than started again, and the cached ad it produced.
 */
public class FetchStateMachine {
    public AdState state = AdState.init;
    public long fetchStartTimeMs;
    /**
     * The only field fixed at construction.
     */
    public final long noResponseCacheWindowMs;
    public CachedAd cachedAd;

    public FetchStateMachine(long noResponseCacheWindowMs) {
        this.noResponseCacheWindowMs = noResponseCacheWindowMs;
    }

    public CachedAd getCachedAd() {
        return cachedAd;
    }
}
