// Stand-in for the FairBid SDK future listeners: the completion listener is FutureUtils.ResultListener under another name.
package com.fyber.fairbid.common.concurrency;

public final class FutureListeners {
    private FutureListeners() {
    }

    public abstract static class CompletionListener<V> extends FutureUtils.ResultListener<V> {
        public CompletionListener(SettableFuture<?> future) {
            super(future);
        }
    }
}
