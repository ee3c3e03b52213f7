// Stand-in for the FairBid SDK future helpers: a copy of a future that gives up with a TimeoutException after a delay.
package com.fyber.fairbid.common.concurrency;

import java.util.Collection;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class a_2 {
    private a_2() {
    }

    /** A future completed like {@code source}, or with a TimeoutException when {@code timeout} passes first. */
    public static <V> SettableFuture<V> a(SettableFuture<V> source, ScheduledExecutorService executor, long timeout, TimeUnit unit) {
        SettableFuture<V> bounded = SettableFuture.create();
        source.addListener((result, error) -> {
            if (error != null) bounded.setException(error);
            else bounded.set(result);
        }, executor);
        executor.schedule(() -> bounded.setException(new TimeoutException("Timed out after " + timeout + " " + unit)), timeout, unit);
        return bounded;
    }

    public static <V> SettableFuture<V> a(SettableFuture<V> source, ScheduledExecutorService executor, int timeout, TimeUnit unit) {
        return a(source, executor, (long) timeout, unit);
    }

    /** The value of a done future, else {@code fallback} (also when it failed). */
    public static <V> V a(SettableFuture<V> future, V fallback) {
        try {
            return future.isDone() ? future.get() : fallback;
        } catch (Exception e) {
            return fallback;
        }
    }

    /** Completes once every future is done (true), whatever their outcome. */
    public static SettableFuture<Boolean> a(Collection<? extends SettableFuture<?>> futures, Executor executor) {
        SettableFuture<Boolean> all = SettableFuture.create();
        if (futures.isEmpty()) {
            all.set(true);
            return all;
        }
        AtomicInteger left = new AtomicInteger(futures.size());
        for (SettableFuture<?> f : futures) {
            f.whenCompleteAsync((r, e) -> {
                if (left.decrementAndGet() == 0) all.set(true);
            }, executor);
        }
        return all;
    }

    public static SettableFuture<Boolean> a(Executor executor, SettableFuture<?>... futures) {
        return a(java.util.Arrays.asList(futures), executor);
    }

    /** Completes {@code target} like {@code source}, on {@code executor}. */
    public static <V> void a(SettableFuture<V> source, SettableFuture<V> target, Executor executor) {
        source.addListener(new b_2<>(source, target), executor);
    }

    /** Runs {@code onDone} on {@code executor} once {@code future} completed, whatever its outcome. */
    public static void a(SettableFuture<?> future, Executor executor, Runnable onDone) {
        future.whenCompleteAsync((r, e) -> onDone.run(), executor);
    }

    /** Whether the error is (or wraps) a timeout. */
    public static boolean a(Throwable error) {
        return FutureUtils.isTimeoutException(error);
    }

    /** FutureUtils.ResultListener under its short name. */
    public abstract static class a_3<V> extends FutureUtils.ResultListener<V> {
        public a_3(SettableFuture<?> future) {
            super(future);
        }
    }
}
