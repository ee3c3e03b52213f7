// Stand-in for the FairBid SDK component holder: the event reporter of the test suite.
package com.fyber.fairbid.internal;

import java.util.ArrayList;
import java.util.List;

public final class f_2 {
    public static class Event {
        public final int type;
        private testsuite.PlacementData placementData;
        /** What the event is about (network and instance of a test-suite fetch or show). */
        public Object payload;

        public Event(int type) {
            this.type = type;
        }

        public testsuite.PlacementData getPlacementData() {
            return placementData;
        }

        public void setPlacementData(testsuite.PlacementData placementData) {
            this.placementData = placementData;
        }
    }

    public static class EventFactory {
        public Event create(int type) {
            return new Event(type);
        }

        public Event createEvent(int type) {
            return create(type);
        }
    }

    /** Keeps the dispatched events. */
    public static class Dispatcher {
        public final List<Event> events = new ArrayList<>();

        public synchronized void dispatch(Event event) {
            events.add(event);
        }
    }

    public static class EventReporter {
        private final EventFactory eventFactory = new EventFactory();
        private final Dispatcher dispatcher = new Dispatcher();

        public EventFactory getEventFactory() {
            return eventFactory;
        }

        public Dispatcher getDispatcher() {
            return dispatcher;
        }

        /** The dispatcher, as the test-suite screens name it. */
        public Dispatcher getEventSender() {
            return dispatcher;
        }
    }

    /** The provided-info source a start event attaches in mode 1 (b/f0_2 kind 9). */
    public final kotlin.Lazy<ads.mediation.InfoProvider> A = kotlin.LazyKt.lazy(() -> () -> null);
    /** The fetch result factory (the merged class FyberDebugDispatcher reads it). */
    public final kotlin.Lazy<com.fyber.fairbid.common.lifecycle.FetchResult.a_2> p_3 =
            kotlin.LazyKt.lazy(com.fyber.fairbid.common.lifecycle.FetchResult.a_2::new);

    /** The start options that matter to requests. */
    public static class StartOptions {
        /** Whether the advertising id may be read and sent (the app did not disable it). */
        public volatile boolean advertisingIdAllowed = true;

        /** The same setting under its other name. */
        public boolean getEnabled() {
            return advertisingIdAllowed;
        }
    }

    private final StartOptions startOptions = new StartOptions();

    public StartOptions g() {
        return startOptions;
    }

    public StartOptions runtimeSettings() {
        return startOptions;
    }

    private final EventReporter eventReporter = new EventReporter();

    public EventReporter a() {
        return eventReporter;
    }

    /** The session tracker: the mediation manager's. */
    public final kotlin.Lazy<com.fyber.fairbid.sdk.session.UserSessionTracker> E =
            kotlin.LazyKt.lazy(() -> e_2.a.mediationManager().getUserSessionTracker());

    /** A component the holder keeps under w (ads.mediation.DeferredLoader kind 0 reads it; its type is not known here): a plain object. */
    public final kotlin.Lazy<Object> w = kotlin.LazyKt.lazy(Object::new);
    /** The SDK's state (a crash disables it). */
    public final kotlin.Lazy<FairBidState> c = kotlin.LazyKt.lazy(FairBidState::new);

    /** The crash reporter. */
    public ads.mediation.ErrorReporter d() {
        return CrashServices.INSTANCE.getReporter();
    }

    /** The executor the test suite's placement shows run on. */
    public java.util.concurrent.ScheduledThreadPoolExecutor f() {
        return e_2.a.g();
    }

    /** The config state (its loadedFuture completes with the config): the mediation manager's. */
    public com.fyber.fairbid.mediation.MediationManager.ConfigState k() {
        return e_2.a.mediationManager().getConfigState();
    }

    /** The app's context reference. */
    public ContextReference c() {
        return e_2.a.contextReference();
    }
}
