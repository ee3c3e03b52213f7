// Stand-in for the FairBid SDK ad display: the streams and futures a shown ad reports through.
package com.fyber.fairbid.common.lifecycle;

import com.fyber.fairbid.common.concurrency.SettableFuture;

public class AdDisplay {
    public static class Builder {
        boolean supportsBillableImpressionCallback;

        public Builder supportsBillableImpressionCallback(boolean supported) {
            supportsBillableImpressionCallback = supported;
            return this;
        }

        public AdDisplay build() {
            return new AdDisplay(this);
        }
    }

    public final EventStream<DisplayResult> displayEventStream = EventStream.create();
    public final EventStream<Boolean> clickEventStream = EventStream.create();
    public final SettableFuture<Boolean> rewardListener = SettableFuture.create();
    public final SettableFuture<Boolean> closeListener = SettableFuture.create();
    public final SettableFuture<Boolean> billableImpressionListener = SettableFuture.create();
    public final SettableFuture<Boolean> adDisplayedListener = SettableFuture.create();
    public final SettableFuture<Boolean> activityStarted = SettableFuture.create();
    /** The shown ad's ad-transparency metadata, or why there is none. */
    public final SettableFuture<kotlin.Result<com.fyber.fairbid.adtransparency.interceptors.MetadataReport>> reportAdMetadataListener = SettableFuture.create();
    private final boolean billableCallback;

    protected AdDisplay(Builder builder) {
        billableCallback = builder.supportsBillableImpressionCallback;
        // the ad counts as displayed with its first successful display result (a network's cached ad reports only that)
        displayEventStream.addListener(result -> {
            if (result != null && result.isSuccess()) adDisplayedListener.set(true);
        }, Runnable::run);
    }

    public AdDisplay() {
        this(new Builder());
    }

    /** Hands a newly resumed activity to the provider's listener. */
    public static void a(com.fyber.fairbid.internal.ActivityProvider provider, com.fyber.fairbid.internal.ActivityProvider.a_2 listener) {
        listener.a(provider, provider.getForegroundActivity());
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public boolean supportsBillableImpressionCallback() {
        return billableCallback;
    }
}
