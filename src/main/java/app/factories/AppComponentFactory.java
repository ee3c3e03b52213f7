package app.factories;

import core.ClockSource;
import core.Dispatcher;
import core.EventExecutor;
import core.EventSource;
import core.Extras;
import core.LifecycleTracker;
import core.NetworkState;
import core.Preferences;
import core.Reporter;
import core.Scheduler;
import core.ServiceState;
import core.SessionManager;
import core.SessionStore;
import core.Storage;
import core.TimerSource;
import crypto.Crypto;
import factory.Factory;
import identity.Identity;
import logging.Logger;
import provider.Provider;

/**
 * Builds a ServiceComponent from nineteen injected providers, fetching a fresh value from each one
 * on every get call.
 */
public final class AppComponentFactory implements Factory {
    public final Provider<ContextHolder> configProvider;
    public final Provider<Dispatcher> dispatcherProvider;
    public final Provider<EventSource> eventProvider;
    public final Provider<EventExecutor> executorProvider;
    public final Provider<Extras> extraProvider;
    public final Provider<Identity> identityProvider;
    public final Provider<LifecycleTracker> lifecycleProvider;
    public final Provider<Logger> logProvider;
    public final Provider<NetworkState> networkProvider;
    public final Provider<Preferences> preferencesProvider;
    public final Provider<Reporter> reporterProvider;
    public final Provider<Scheduler> schedulerProvider;
    public final Provider<SessionManager> sessionProvider;
    public final Provider<SessionStore> sessionStoreProvider;
    public final Provider<ServiceState> serviceProvider;
    public final Provider<Crypto> cryptoProvider;
    public final Provider<TimerSource> timerProvider;
    public final Provider<Storage> storageProvider;
    public final Provider<ClockSource> clockProvider;

    /**
     * The parameter order differs from the field order; callers must pass providers in this
     * parameter order, since several share no type checks beyond generics.
     */
    public AppComponentFactory(Provider<ContextHolder> configProvider,
                               Provider<SessionManager> sessionProvider,
                               Provider<SessionStore> sessionStoreProvider,
                               Provider<EventExecutor> executorProvider,
                               Provider<ClockSource> clockProvider,
                               Provider<EventSource> eventProvider,
                               Provider<NetworkState> networkProvider,
                               Provider<Crypto> cryptoProvider,
                               Provider<Storage> storageProvider,
                               Provider<Logger> logProvider,
                               Provider<Preferences> preferencesProvider,
                               Provider<TimerSource> timerProvider,
                               Provider<LifecycleTracker> lifecycleProvider,
                               Provider<ServiceState> serviceProvider,
                               Provider<Dispatcher> dispatcherProvider,
                               Provider<Scheduler> schedulerProvider,
                               Provider<Reporter> reporterProvider,
                               Provider<Identity> identityProvider,
                               Provider<Extras> extraProvider) {
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.executorProvider = executorProvider;
        this.clockProvider = clockProvider;
        this.eventProvider = eventProvider;
        this.networkProvider = networkProvider;
        this.cryptoProvider = cryptoProvider;
        this.storageProvider = storageProvider;
        this.logProvider = logProvider;
        this.preferencesProvider = preferencesProvider;
        this.timerProvider = timerProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.serviceProvider = serviceProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.schedulerProvider = schedulerProvider;
        this.reporterProvider = reporterProvider;
        this.identityProvider = identityProvider;
        this.extraProvider = extraProvider;
    }

    @Override
    public final Object get() {
        // Providers are read in the same order as the ServiceComponent constructor arguments, so
        // any side effects inside a provider happen in that order.
        final ContextHolder config = this.configProvider.get();
        final SessionManager session = this.sessionProvider.get();
        final SessionStore sessionStore = this.sessionStoreProvider.get();
        final EventExecutor executor = this.executorProvider.get();
        final ClockSource clock = this.clockProvider.get();
        final EventSource event = this.eventProvider.get();
        final NetworkState network = this.networkProvider.get();
        final Crypto crypto = this.cryptoProvider.get();
        final Storage storage = this.storageProvider.get();
        final Logger log = this.logProvider.get();
        final Preferences preferences = this.preferencesProvider.get();
        final TimerSource timer = this.timerProvider.get();
        final LifecycleTracker lifecycle = this.lifecycleProvider.get();
        final ServiceState service = this.serviceProvider.get();
        final Dispatcher dispatcher = this.dispatcherProvider.get();
        final Scheduler scheduler = this.schedulerProvider.get();
        final Reporter reporter = this.reporterProvider.get();
        final Identity identity = this.identityProvider.get();
        final Extras extra = this.extraProvider.get();
        // Argument order must match the ServiceComponent constructor exactly; swapping two
        // providers of compatible types would compile but wire the wrong values.
        return new ServiceComponent(config, session, sessionStore, executor, clock, event, network, crypto, storage, log, preferences, timer, lifecycle, service, dispatcher, scheduler, reporter, identity, extra);
    }
}
