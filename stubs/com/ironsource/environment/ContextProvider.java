// Stand-in for the ironSource SDK: the activity the SDK shows its ads in.
package com.ironsource.environment;

import android.app.Activity;

public class ContextProvider {
    private static final ContextProvider INSTANCE = new ContextProvider();
    private Activity activity;

    public static ContextProvider getInstance() {
        return INSTANCE;
    }

    public void updateActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getCurrentActiveActivity() {
        return activity;
    }
}
