// Stand-in for the FairBid SDK's shared scheduled executor.
package com.fyber.fairbid.common.concurrency;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ExecutorPool {
    private static final ScheduledThreadPoolExecutor INSTANCE = new ScheduledThreadPoolExecutor(4, r -> {
        Thread t = new Thread(r, "FairBid-pool");
        t.setDaemon(true);
        return t;
    });

    private ExecutorPool() {
    }

    public static ScheduledThreadPoolExecutor getInstance() {
        return INSTANCE;
    }
}
