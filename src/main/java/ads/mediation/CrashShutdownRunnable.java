/*
 * Runs a task and catches any Throwable it throws, so the error does not propagate. On failure it
 * logs, sends a crash report through the component's ErrorReporter when an application context
 * exists, and disables the SDK state. In debug builds it also posts a delayed action to the main
 * thread after 5 seconds. The executor is passed to v0_2 with the report, or shut down directly
 * when there is no context.
 */
package ads.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.v0_2;

import com.applovin.impl.sdk.a0_2;
import com.fyber.fairbid.internal.DevLogger;
import com.fyber.fairbid.internal.FairBidState;
import com.fyber.fairbid.internal.Utils;
import com.fyber.fairbid.mediation.adapter.AdapterPool;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class CrashShutdownRunnable
implements Runnable {
    public final Runnable task;
    public final ExecutorService executor;

    public CrashShutdownRunnable(ExecutorService executorService, Runnable runnable) {
        this.task = runnable;
        this.executor = executorService;
    }

    @Override
    public final void run() 
    {
        try
        {
            this.task.run();
        } 
        catch (Throwable error) 
        {
            DevLogger.error(error, "FairBid has encountered an error and is shutting down in 5 seconds.");
            com.fyber.fairbid.internal.e_2 fairBid = com.fyber.fairbid.internal.e_2.a;
            com.fyber.fairbid.internal.f_2 components = com.fyber.fairbid.internal.e_2.b;
            // When this context is null no report is sent and the debug-only delay is skipped.
            Context context = components.c().getApplicationContext();
            ExecutorService executorService = this.executor;
            if (context != null) {
                // The adapter pool is attached only when com.fyber.a_2.f() returns true; otherwise
                // null is reported.
                AdapterPool adapterPool = com.fyber.a_2.f() ? fairBid.a() : null;
                ErrorReporter crashReportHandler = components.d();
                // Throws NullPointerException here if no executor was given, before the report is
                // sent.
                Objects.requireNonNull(executorService);
                crashReportHandler.sendReport(error, adapterPool, true, new v0_2(executorService, 8));
            } else {
                // No context and so no report: the executor is shut down at once.
                executorService.shutdown();
            }
            ((FairBidState)components.c.getValue()).disableSDK();
            if (context != null && Utils.isDebug(context)) {
                // Debug builds only: the a0_2 action is posted after 5000 ms, matching the five
                // seconds in the log message.
                new Handler(Looper.getMainLooper()).postDelayed(new a0_2(1), 5000L);
            }
        }
    }
}
