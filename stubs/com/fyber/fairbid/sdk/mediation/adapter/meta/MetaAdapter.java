// Stand-in for FairBid's Meta Audience Network adapter (issue #4 replaces it): hands a fetched ad to its future.
package com.fyber.fairbid.sdk.mediation.adapter.meta;

import ads.mediation.MetaCachedInterstitialAd;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchOptions;

public final class MetaAdapter {
    /** The deferred step of an interstitial fetch: the future gets the cached ad. */
    @SuppressWarnings("unchecked")
    public static void a(FetchOptions options, MetaCachedInterstitialAd ad, SettableFuture<?> future) {
        if (future != null) ((SettableFuture<Object>) future).set(ad);
    }

    /** The same step for a fetch whose ad is already cached. */
    @SuppressWarnings("unchecked")
    public static void a(FetchOptions options, ads.mediation.kb_2 ad, SettableFuture<?> future) {
        if (future != null) ((SettableFuture<Object>) future).set(ad);
    }
}
