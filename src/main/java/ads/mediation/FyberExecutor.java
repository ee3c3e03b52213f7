/*
 * A fixed-size thread pool whose threads all carry one name and run at lowered priority. Core and
 * maximum size are both twice the processor count plus one, so 4 cores give 9 threads. Because the
 * queue is unbounded, tasks beyond that wait in line instead of growing the pool or being
 * rejected.
 */
package ads.mediation;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class FyberExecutor extends ThreadPoolExecutor {
    public static final int poolSize = (Runtime.getRuntime().availableProcessors() * 2) + 1;

    public static final class FyberThread extends Thread {
        public FyberThread(Runnable runnable) {
            super(runnable);
            setName("FyberExecutorThread");
        }

        @Override
        public final void run() {
            // The priority is set inside run, so it applies to the pool thread itself. The value
            // 10 is Android's THREAD_PRIORITY_BACKGROUND.
            android.os.Process.setThreadPriority(10);
            super.run();
        }
    }

    public static final class FyberThreadFactory implements ThreadFactory {
        @Override
        public final Thread newThread(@NonNull Runnable runnable) {
            return new FyberThread(runnable);
        }
    }

    public FyberExecutor() {
        super(poolSize, poolSize, 0L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new FyberThreadFactory());
    }
}
