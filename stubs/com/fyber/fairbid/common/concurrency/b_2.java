// Stand-in for the FairBid SDK future forwarder: completes the target like the source.
package com.fyber.fairbid.common.concurrency;

public final class b_2<V> implements SettableFuture.Listener<V> {
    private final SettableFuture<V> source;
    private final SettableFuture<V> target;

    public b_2(SettableFuture<V> source, SettableFuture<V> target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public void onComplete(V result, Throwable error) {
        if (error != null) target.setException(error);
        else target.set(result);
    }
}
