// Stand-in for the FairBid SDK core's pausable task: runTask() runs on the executor, at once or when the pause signal resumes.
package com.fyber.fairbid.common.concurrency;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class PausableRunnable implements Runnable {
    private final PauseSignal pauseSignal;
    private final ScheduledThreadPoolExecutor executor;

    public PausableRunnable(PauseSignal pauseSignal, ScheduledThreadPoolExecutor executor) {
        this.pauseSignal = pauseSignal;
        this.executor = executor;
    }

    public abstract void runTask();

    @Override
    public void run() {
        if (!pauseSignal.b.get()) {
            executor.execute(this::runTask);
            return;
        }
        pauseSignal.c.add(new PauseSignal.a_2() {
            @Override
            public void a(PauseSignal signal) {
                signal.c.remove(this);
                executor.execute(PausableRunnable.this::runTask);
            }

            @Override
            public void b(PauseSignal signal) {
            }
        });
    }
}
