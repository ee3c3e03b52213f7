// Stand-in for the FairBid SDK future helpers.
package com.fyber.fairbid.common.concurrency;

import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

public final class FutureUtils {
    private FutureUtils() {
    }

    /** A future's listener that hears its value or its failure as an Exception. */
    public abstract static class ResultListener<V> implements SettableFuture.Listener<V> {
        protected final SettableFuture<?> future;

        public ResultListener(SettableFuture<?> future) {
            this.future = future;
        }

        @Override
        public final void onComplete(V result, Throwable error) {
            onComplete(result, error == null || error instanceof Exception ? (Exception) error : new Exception(error));
        }

        /** One callback under the three names subclasses override (onComplete / a / onCompletion). */
        public void onComplete(V result, Exception exception) {
            a(result, exception);
        }

        public void a(V result, Exception exception) {
            onCompletion(result, exception);
        }

        public void onCompletion(V result, Exception exception) {
        }
    }

    /** The value of a done future, else {@code fallback}. */
    public static <V> V getValue(Future<V> future, V fallback) {
        try {
            return future.isDone() ? future.get() : fallback;
        } catch (Exception e) {
            return fallback;
        }
    }

    public static boolean isTimeoutException(Throwable error) {
        return error instanceof TimeoutException || (error != null && error.getCause() instanceof TimeoutException);
    }
}
