// Stand-in for the second mediation SDK's settable future (its core is not in the tree): set once, read with get.
package com.fyber.fairbid.common.concurrency;

import java.util.concurrent.CompletableFuture;

public class SettableFuture<V> extends CompletableFuture<V> {
    public static <V> SettableFuture<V> create() {
        return new SettableFuture<>();
    }

    public boolean set(V value) {
        return complete(value);
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
