// Stand-in for the FairBid SDK result of a network fetch: the cached ad, or why there is none.
package com.fyber.fairbid.mediation.abstr;

import com.fyber.fairbid.common.lifecycle.FetchFailure;

public class DisplayableFetchResult {
    public final FetchFailure fetchFailure;
    public final CachedAd cachedAd;

    public DisplayableFetchResult() {
        this((CachedAd) null);
    }

    public DisplayableFetchResult(FetchFailure fetchFailure) {
        this.fetchFailure = fetchFailure;
        this.cachedAd = null;
    }

    public DisplayableFetchResult(CachedAd cachedAd) {
        this.fetchFailure = null;
        this.cachedAd = cachedAd;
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
}
