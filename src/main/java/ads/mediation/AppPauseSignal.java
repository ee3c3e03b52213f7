/*
 * Drives a PauseSignal from activity lifecycle callbacks. A pause schedules message 123 on a
 * main-looper Handler after resumeDelayMs. A resume cancels that message, and if the inherited
 * flag b was true it clears it, logs the elapsed time and calls a on each element of c. The
 * delayed message goes to the Handler's InstanceEventReceiver callback. The remaining lifecycle
 * callbacks are empty.
 */
package ads.mediation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.fyber.fairbid.common.concurrency.PauseSignal;
import com.fyber.fairbid.internal.Logger;

import java.util.Iterator;
import java.util.Locale;

import callbacks.InstanceEventReceiver;

public class AppPauseSignal
extends PauseSignal
implements Application.ActivityLifecycleCallbacks {
    /**
     * Delay in ms before message 123 is delivered; a resume inside this window removes it.
     */
    public final int resumeDelayMs;
    public final Handler handler;

    public AppPauseSignal(int delayMs, String name) {
        super(name);
        this.resumeDelayMs = delayMs;
        // Bound to the main looper, so the delayed message is handled on the main thread.
        this.handler = new Handler(Looper.getMainLooper(), new InstanceEventReceiver(this, 2));
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Keeps at most one pending message: a second pause does not restart the timer, and
        // nothing is scheduled while b is true. With 2000 ms, pauses at t=0 and t=500 still
        // deliver once, at t=2000.
        if (!this.handler.hasMessages(123) && !b.get()) {
            this.handler.sendEmptyMessageDelayed(123, this.resumeDelayMs);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Cancel first: with a 2000 ms delay, a pause at t=0 and a resume at t=500 mean message
        // 123 is never delivered.
        this.handler.removeMessages(123);
        // Only the caller that sees b flip from true to false logs and notifies; any other resume
        // stops here.
        if (b.compareAndSet(true, false)) {
            e = System.currentTimeMillis();
            // b was set to false just above, so e is chosen unless another thread sets b in
            // between; the logged value is e - d, e.g. 5000 - 2000 = 3000 ms.
            Object[] args = new Object[]{a, (b.get() ? System.currentTimeMillis() : e) - d};
            Logger.info(String.format(Locale.ENGLISH, "PauseSignal \"%s\" is resuming after %dms", args));
            Iterator iterator = c.iterator();
            while (iterator.hasNext()) {
                ((PauseSignal.a_2) iterator.next()).a(this);
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
