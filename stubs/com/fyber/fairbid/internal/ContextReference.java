// Stand-in for the FairBid SDK context reference: the application context and the foreground activity it tracks.
package com.fyber.fairbid.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import java.lang.ref.WeakReference;

public class ContextReference implements ActivityProvider, Application.ActivityLifecycleCallbacks {
    /** Told about each activity that comes to the foreground. */
    public final java.util.Collection<ActivityProvider.a_2> e = new java.util.concurrent.CopyOnWriteArraySet<>();
    private volatile Context applicationContext;
    private volatile WeakReference<Activity> foreground = new WeakReference<>(null);

    /** Keeps the application context and follows the activities of {@code activity}'s application. */
    public void a(Activity activity) {
        if (applicationContext == null) {
            applicationContext = activity.getApplicationContext();
            activity.getApplication().registerActivityLifecycleCallbacks(this);
        }
        foreground = new WeakReference<>(activity);
    }

    public void a(Context context) {
        if (applicationContext == null) applicationContext = context.getApplicationContext();
        if (context instanceof Activity) a((Activity) context);
    }

    @Override
    public void b(ActivityProvider.a_2 listener) {
        e.add(listener);
    }

    /** Tells {@code callbacks} about the lifecycles of the application's activities. */
    public void registerListener(Application.ActivityLifecycleCallbacks callbacks) {
        ((Application) applicationContext).registerActivityLifecycleCallbacks(callbacks);
    }

    @Override
    public void a(Application.ActivityLifecycleCallbacks callbacks) {
        ((Application) applicationContext).unregisterActivityLifecycleCallbacks(callbacks);
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    @Override
    public Activity getForegroundActivity() {
        return foreground.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        foreground = new WeakReference<>(activity);
        for (ActivityProvider.a_2 l : e) l.a(this, activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (foreground.get() == activity) foreground = new WeakReference<>(null);
    }
}
