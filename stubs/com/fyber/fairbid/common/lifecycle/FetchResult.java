// Stand-in for the FairBid SDK fetch result: when a network fetch ended and with which ad or failure.
// Its factory is one class under two names (a_2 extends Factory).
package com.fyber.fairbid.common.lifecycle;

import com.fyber.fairbid.internal.Utils;
import com.fyber.fairbid.mediation.abstr.CachedAd;

public class FetchResult {
    public static class Factory {
        public final Utils.ClockHelper clock;

        public Factory(Utils.ClockHelper clock) {
            this.clock = clock;
        }

        /** A failed result at the clock's time. */
        public FetchResult a(FetchFailure failure) {
            return new FetchResult(clock.currentTimeMillis(), failure);
        }

        public FetchResult create(FetchFailure failure) {
            return a(failure);
        }

        /** A successful result at the clock's time. */
        public FetchResult a(CachedAd cachedAd) {
            return new FetchResult(clock.currentTimeMillis(), cachedAd);
        }
    }

    public static class a_2 extends Factory {
        public a_2(Utils.ClockHelper clock) {
            super(clock);
        }

        public a_2() {
            this(new Utils.a_2());
        }
    }

    private final long time;
    public final FetchFailure fetchFailure;
    private final CachedAd cachedAd;

    public FetchResult(long time, FetchFailure fetchFailure) {
        this.time = time;
        this.fetchFailure = fetchFailure;
        this.cachedAd = null;
    }

    public FetchResult(long time, CachedAd cachedAd) {
        this.time = time;
        this.fetchFailure = null;
        this.cachedAd = cachedAd;
    }

    public long getTime() {
        return time;
    }

    public boolean isSuccess() {
        return fetchFailure == null;
    }

    public FetchFailure getFetchFailure() {
        return fetchFailure;
    }

    public CachedAd getCachedAd() {
        return cachedAd;
    }

    @Override
    public String toString() {
        return isSuccess() ? "FetchResult{success, time=" + time + "}" : "FetchResult{" + fetchFailure + ", time=" + time + "}";
    }
}
