// Stand-in for the AppMetrica (Yandex Metrica) SDK: records activation and reported events in memory.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class YandexMetrica {

    private static YandexMetricaConfig config;
    private static boolean autoTracking;
    private static final List<String> events = new ArrayList<>();

    private YandexMetrica() {
    }

    /**
     * Only stores the config and ignores the context, where the AppMetrica SDK would start
     * reporting here.
     */
    public static synchronized void activate(Context context, YandexMetricaConfig cfg) {
        config = cfg;
    }

    public static synchronized void enableActivityAutoTracking(Application application) {
        autoTracking = true;
    }

    public static synchronized void reportEvent(String eventName) {
        events.add(eventName);
    }

    /** The config given to activate, or null before activation. */
    public static synchronized YandexMetricaConfig getActivatedConfig() {
        return config;
    }

    public static synchronized boolean isActivityAutoTrackingEnabled() {
        return autoTracking;
    }

    /** Event names in the order they were reported. */
    public static synchronized List<String> getReportedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    /** Forgets activation and events (for a fresh run in the same process). */
    public static synchronized void reset() {
        config = null;
        autoTracking = false;
        events.clear();
    }
}
