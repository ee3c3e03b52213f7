package app.lifecycle;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Interface for subscribing on [Activity] lifecycle changes
 */
public interface ActivitySubscriber {

    /**
     * Subscribes on [Activity] lifecycle events.
     *
     * @param activity - [Activity] to subscribe
     */
    void subscribe(@NonNull Activity activity) throws Throwable;

    /**
     * Unsubscribes from [Activity] lifecycle changes
     */
    void unsubscribe(@NonNull Activity activity) throws Throwable;
}
