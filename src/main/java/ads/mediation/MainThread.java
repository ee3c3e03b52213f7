/*
 * Shared Handler for posting work to the main (UI) thread.
 */
package ads.mediation;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
