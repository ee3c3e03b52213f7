/*
 * Adapts a Handler, by default one on the main looper, to the ExecutorService interface so tasks
 * run on that handler's thread. Each submit posts a wrapper runnable and returns a SettableFuture
 * at once, before the task has run. execute goes through submit with a TRUE result. It never
 * reports shutdown or termination, shutdown does nothing, shutdownNow returns an empty list, and
 * the bulk invoke methods throw.
 */
package ads.mediation;

import android.os.Handler;
import android.os.Looper;

import com.fyber.fairbid.common.concurrency.SettableFuture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import runners.ValueTaskRunnable;
import tasks.TaskRunnable;

public final class MainThreadExecutorService implements ExecutorService {
    public static MainThreadExecutorService instance;
    public final Handler handler;

    public MainThreadExecutorService(Handler handler) {
        this.handler = handler;
    }

    /**
     * Lazily creates the shared main-looper instance on the first call and reuses it afterwards;
     * instances built with the constructor are separate from it.
     */
    public static MainThreadExecutorService getInstance() {
        if (instance == null) {
            instance = new MainThreadExecutorService(new Handler(Looper.getMainLooper()));
        }
        return instance;
    }

    @Override
    public final boolean awaitTermination(long j, TimeUnit timeUnit) {
        return false;
    }

    @Override
    public final void execute(Runnable runnable) {
        // The future from submit is discarded, so a caller of execute cannot observe the task's
        // outcome through it.
        submit(runnable, Boolean.TRUE);
    }

    @Override
    public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection) {
        throw new RuntimeException("not implemented");
    }

    @Override
    public final <T> T invokeAny(Collection<? extends Callable<T>> collection) {
        throw new RuntimeException("not implemented");
    }

    @Override
    public final boolean isShutdown() {
        return false;
    }

    @Override
    public final boolean isTerminated() {
        return false;
    }

    @Override
    public final void shutdown() {
    }

    @Override
    public final List<Runnable> shutdownNow() {
        return new ArrayList();
    }

    @Override
    public final <T> Future<T> submit(Callable<T> callable) {
        SettableFuture<T> create = SettableFuture.create();
        this.handler.post(new TaskRunnable(11, create, callable));
        return create;
    }

    @Override
    public final <T> Future<T> submit(Runnable runnable, T t) {
        SettableFuture<T> create = SettableFuture.create();
        // The runnable is first wrapped in a MainThreadRunnable bound to this service, then
        // ValueTaskRunnable pairs it with the future and the result value t.
        this.handler.post(new ValueTaskRunnable(new MainThreadRunnable(this, runnable), create, t, 6));
        return create;
    }

    @Override
    public final Future<?> submit(Runnable runnable) {
        return submit(runnable, Boolean.TRUE);
    }

    @Override
    public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection, long j, TimeUnit timeUnit) {
        throw new RuntimeException("not implemented");
    }

    @Override
    public final <T> T invokeAny(Collection<? extends Callable<T>> collection, long j, TimeUnit timeUnit) {
        throw new RuntimeException("not implemented");
    }
}
