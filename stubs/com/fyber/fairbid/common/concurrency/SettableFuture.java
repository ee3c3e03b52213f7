// Stand-in for the second mediation SDK's settable future (its core is not in the tree): set once, listeners run on their executor.
package com.fyber.fairbid.common.concurrency;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;

public class SettableFuture<V> extends CompletableFuture<V> {
    public interface Listener<V> {
        void onComplete(V result, Throwable error);
    }

    public static <V> SettableFuture<V> create() {
        return new SettableFuture<>();
    }

    public boolean set(V value) {
        return complete(value);
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }

    public void addListener(Listener<V> listener, Executor executor) {
        whenCompleteAsync((result, error) -> listener.onComplete(result,
                error instanceof CompletionException && error.getCause() != null ? error.getCause() : error), executor);
    }

    /** Runs {@code listener} on {@code executor} once the future is done (with a value or an error). */
    public void addListener(Runnable listener, Executor executor) {
        whenCompleteAsync((result, error) -> listener.run(), executor);
    }

    /** The value once done, else {@code fallback}. */
    public V a(V fallback) {
        return getNow(fallback);
    }
}
