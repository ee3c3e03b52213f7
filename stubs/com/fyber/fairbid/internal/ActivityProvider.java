// Stand-in for the FairBid SDK provider of the foreground activity; a_2 listeners hear of newly resumed activities.
package com.fyber.fairbid.internal;

public interface ActivityProvider {
    interface a_2 {
        void a(ActivityProvider provider, android.app.Activity activity);
    }

    default android.app.Activity getForegroundActivity() {
        return null;
    }

    /** Registers {@code listener} for the activities that come to the foreground. */
    default void b(a_2 listener) {
    }

    /** Stops telling {@code callbacks} about activity lifecycles. */
    default void a(android.app.Application.ActivityLifecycleCallbacks callbacks) {
    }
}
