// Stand-in for the FairBid SDK future helpers.
package com.fyber.fairbid.common.concurrency;

import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

public final class FutureUtils {
    private FutureUtils() {
    }

    public interface ResultListener<V> {
        void onSuccess(V result);

        void onFailure(Throwable error);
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
