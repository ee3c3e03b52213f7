/*
 * Handles the outcome of sending a stored crash report. On success it removes the "crash" key from
 * the reporter's preferences, runs onFinished if present and shuts down the executor. On failure
 * it only runs onFinished, so the stored entry and the executor are both left as they were.
 */
package ads.mediation;

import androidx.appcompat.widget.v0_2;

import java.util.concurrent.ScheduledExecutorService;

public final class CrashClearCallback
implements RetryHandler.SuccessListener, ResponseHandler.FailureListener {
    public final ExceptionReporter host;
    public final Runnable onFinished;
    public final ScheduledExecutorService executor;

    /**
     * onFinished is a v0_2 kept as a plain Runnable and may be null; both callbacks check for
     * that.
     */
    public CrashClearCallback(ExceptionReporter host, v0_2 onFinished, ScheduledExecutorService executor) {
        this.host = host;
        this.onFinished = onFinished;
        this.executor = executor;
    }

    @Override
    public final void onFailure() {
        Runnable runnable = this.onFinished;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final void onSuccess() {
        // The key is removed before onFinished runs.
        this.host.reportSender.preferences.edit().remove("crash").apply();
        Runnable runnable = this.onFinished;
        if (runnable != null) {
            runnable.run();
        }
        // The executor is shut down only on this success path.
        this.executor.shutdown();
    }
}
