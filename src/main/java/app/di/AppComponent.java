/*
 * Builds a tree of dependency providers entirely inside constructors. AppComponent turns an
 * AppConfig and a Context into app-wide providers. Each ScreenComponent takes an AppComponent plus
 * per-screen inputs and wires its screen-level providers, some on top of the parent's.
 * FeatureComponent layers timer-based providers over a ScreenComponent. The constructors call no
 * get(), so factories only receive other providers; each field must therefore be assigned before
 * the statement that passes it on, or the factory receives null. Two placeholder delegates are
 * filled at the end of the ScreenComponent constructor, closing two dependency cycles.
 */
package app.di;

import android.content.Context;
import android.renderscript.RenderScript;
import android.view.ContextThemeWrapper;

import app.factories.AppComponentFactory;
import app.factories.ConfigHolder;
import app.factories.ContextComponent;
import app.factories.ContextFactory;
import app.factories.ContextHolder;
import app.factories.DualSwitchFactory;
import app.factories.DualSwitchFactory2;
import app.factories.ModProcessor;
import app.factories.FirstNoArgFactory;
import app.factories.FourthNoArgFactory;
import app.factories.MultiSwitchFactory;
import app.factories.PairComponent;
import app.factories.PairFactory;
import app.factories.ProcessorHolder;
import app.factories.ReporterComponent;
import app.factories.SecondNoArgFactory;
import app.factories.ServiceComponent;
import app.factories.SessionComponent;
import app.factories.BannerController;
import app.factories.SwitchingProvider;
import app.factories.ThirdNoArgFactory;
import app.factories.TimerComponent;

import binding.BannerListenerHolder;
import binding.BaseBinder;
import binding.BaseBinderFactory;
import binding.BinderHelper;
import core.Extras;
import binding.BinderStateFactory;
import core.EventSource;
import binding.ChildBinderFactory;
import core.SessionStore;
import binding.ContainerBinderFactory;
import binding.DirectBinderFactory;
import binding.FlaggedLazyHolder;
import core.Storage;
import binding.GroupBinderFactory;
import binding.InterstitialCachedAd;
import core.SessionManager;
import core.Dispatcher;
import core.ClockSource;
import core.NetworkState;
import binding.NestedBinderFactory;
import core.EventExecutor;
import binding.ResultCallback;
import core.Preferences;
import binding.SixDependencyFactory;
import core.Scheduler;
import binding.VungleCachedBannerAd;

import action.ActionHandler;
import action.ActionSwitchFactory;

import cache.CacheStore;

import logging.Logger;
import collection.CollectionBinderFactory;

import config.AppConfig;
import config.BinderSwitchProvider;
import config.ConfigEntryProvider;
import config.ConfigFactoryProvider;
import config.ConfigFlagProvider;
import config.ConfigObjectProvider;
import config.ConfigOptionProvider;
import config.ConfigSwitchProvider;
import config.ConfigValueProvider;
import config.HyBidAdFactory;
import config.ModuleSwitchProvider;
import config.ScreenConfig;
import config.SessionState;
import config.SingleSwitchProvider;

import feature.FeatureBinder;
import feature.FeatureController;
import feature.FeatureState;

import crypto.Crypto;

import loader.ResourceLoader;
import loader.ResourceLoaderFactory;

import executor.TaskExecutor;
import render.RenderSettings;

import resource.ResourceCache;
import resource.ResourceConfig;
import resource.ResourceResolver;
import resource.ResourceSwitchFactory;

import runtime.RuntimeReporter;
import runtime.RuntimeStore;
import runtime.RuntimeStoreFactory;

import scheduling.TaskScheduler;
import scheduling.TaskSchedulerFactory;

import session.SessionTracker;

import source.HeaderSource;
import source.SourceDefaultsFactory;

import state.StateManager;
import state.StateRegistry;
import state.StateRegistryFactory;
import state.StateSwitchFactory;

import storage.StorageManager;

import tracking.TimerTracker;
import tracking.TimerTrackerFactory;

import visual.VisualController;
import visual.VisualRegistry;
import visual.VisualRegistryFactory;

import wrapping.SharedWrapper;

/**
 * The ScreenComponent constructor reads storageProvider, sharedSwitchFactory, binderSwitchProvider
 * and renderSettingsProvider through its injector argument; headerSourceProvider and
 * moduleSwitchProvider only feed factories built in this constructor.
 */
public final class AppComponent {

    public final AppComponent self = this;
    /**
     * Several config providers below are built from this AppConfig with different int arguments,
     * such as SingleSwitchFactory with 4 and ConfigOptionProvider with 3.
     */
    public final AppConfig module;
    public gd.a_2<StorageManager> storageProvider;
    public gd.a_2<HeaderSource> headerSourceProvider;
    public ModuleSwitchProvider moduleSwitchProvider;
    public SharedSwitchFactory sharedSwitchFactory;
    public BinderSwitchProvider binderSwitchProvider;
    public gd.a_2<RenderSettings> renderSettingsProvider;

    /**
     * Order matters here: sharedSwitchFactory needs moduleSwitchProvider and headerSourceProvider
     * already assigned, and renderSettingsProvider needs settingsSource, because each factory
     * receives the current field value when it is constructed.
     */
    public AppComponent(AppConfig module, Context aContext) {
        this.module = module;
        // The raw Context is wrapped by fd.d_2.a before being paired with storageOption; nothing
        // else in this constructor reads it.
        fd.d_2 contextInstance = fd.d_2.a(aContext);
        SingleSwitchFactory storageOption = new SingleSwitchFactory(module, 4);
        // PairSwitchFactory is used with 0 here and with 1 in ScreenComponent for
        // configHolderProvider; each ScreenComponent also passes this storage provider into its
        // FlaggedLazyHolder.
        this.storageProvider = fd.b_2.a(new PairSwitchFactory(contextInstance, storageOption, 0));
        this.headerSourceProvider = fd.b_2.a(new ConfigOptionProvider(module, 3));
        this.moduleSwitchProvider = new ModuleSwitchProvider(module, 0);
        gd.a_2 sourceDefaults = fd.b_2.a(SourceDefaultsFactory.InstanceHolder.INSTANCE);
        // Stored without the fd.b_2.a wrapping that the other provider fields get; each
        // ScreenComponent builds its own SharedWrapperFactory around this single object, so all
        // screens share it.
        this.sharedSwitchFactory = new SharedSwitchFactory(this.moduleSwitchProvider, this.headerSourceProvider, sourceDefaults, 1);
        // Also read by ScreenComponent, where it is paired with a ConfigObjectProvider to build
        // configHolderProvider.
        this.binderSwitchProvider = new BinderSwitchProvider(module, 0);
        // The wrapped provider is not kept.
        fd.b_2.a(new TripleSwitchFactory(this.moduleSwitchProvider, this.sharedSwitchFactory, this.binderSwitchProvider, 1));
        // settingsSource is local and only feeds renderSettingsProvider, which every
        // ScreenComponent passes into its render controller.
        gd.a_2 settingsSource = fd.b_2.a(new SingleSwitchProvider(module, 0));
        this.renderSettingsProvider = fd.b_2.a(new SingleSwitchFactory(settingsSource, 1));
    }

    /**
     * Per-screen graph: the constructor wires the provider fields from a ScreenConfig, a theme
     * wrapper, a theme id, a HyBidAdFactory, a ResourceConfig and four of the injector's
     * providers. Its three getters then resolve the service component, the visual controller and
     * the processor holder.
     */
    public static final class ScreenComponent implements ScreenComponentContract {
        public final ScreenComponent self = this;
        public final ScreenConfig appModule;
        public final HyBidAdFactory scope;
        /**
         * Read by contextProvider, by renderScriptProvider and by FeatureComponent's
         * contextComponentProvider.
         */
        public fd.d_2 themeWrapperInstance;
        public gd.a_2<Context> contextProvider;
        public ConfigValueProvider renderValueProvider;
        public gd.a_2<TaskExecutor> renderControllerProvider;
        public gd.a_2<ContextHolder> contextHolderProvider;
        public gd.a_2<ModProcessor> executorComponentProvider;
        public ConfigSwitchProvider switchOptionProvider;
        public gd.a_2<ResultCallback> resultCallbackProvider;
        /**
         * Placeholder that is created empty and handed to actionHandlerProvider and
         * stateManagerProvider. Its target, a DualSwitchFactory2 over the executor component and
         * the service delegate, is assigned only at the end of the constructor.
         */
        public fd.a_2 dualSwitchDelegate;
        public ConfigObjectProvider actionObjectProvider;
        public ConfigEntryProvider entryProvider;
        public ConfigValueProvider multiSwitchValueProvider;
        public ConfigValueProvider sharedValueProvider;
        public gd.a_2<FlaggedLazyHolder> flaggedLazyHolderProvider;
        public gd.a_2<ProcessorHolder> processorHolderProvider;
        public gd.a_2<SessionComponent> sessionComponentProvider;
        /**
         * Shared by sessionStateProvider, directBinderFactory and FeatureComponent's timer
         * tracker.
         */
        public ConfigOptionProvider auctionResponseProvider;
        public gd.a_2<SessionTracker> sessionTrackerProvider;
        public gd.a_2<SessionState> sessionStateProvider;
        public gd.a_2<ActionHandler> actionHandlerProvider;
        public ConfigOptionProvider factoryOptionProvider;
        public gd.a_2<VungleCachedBannerAd> cachedBannerAdProvider;
        public gd.a_2<BinderHelper> binderHelperProvider;
        public gd.a_2<BaseBinder> baseBinderProvider;
        public ConfigEntryProvider pairEntryProvider;
        public gd.a_2<PairComponent> pairComponentProvider;
        public gd.a_2<SessionManager> labelBinderProvider;
        public gd.a_2<StateRegistry> stateRegistryProvider;
        public gd.a_2<StateManager> stateManagerProvider;
        /**
         * Placeholder for the AppComponentFactory provider. The container, nested, group-child,
         * group and banner-listener binders receive it before that provider exists; getState and
         * FeatureComponent read it after it has been filled.
         */
        public fd.a_2 serviceComponentDelegate;
        public gd.a_2<RuntimeStore> runtimeStoreProvider;
        public gd.a_2<SessionStore> containerBinderProvider;
        public gd.a_2<EventExecutor> plainBinderProvider;
        public gd.a_2<ConfigHolder> configHolderProvider;
        public gd.a_2<ClockSource> moduleBinderProvider;
        public gd.a_2<EventSource> childBinderProvider;
        public gd.a_2<NetworkState> nestedBinderProvider;
        public gd.a_2<Crypto> groupChildBinderProvider;
        public gd.a_2<Extras> binderStateProvider;
        public gd.a_2<Storage> groupBinderProvider;
        public gd.a_2<Logger> collectionBinderProvider;
        public ConfigEntryProvider visualEntryProvider;
        public gd.a_2<VisualRegistry> visualRegistryProvider;
        public gd.a_2<Preferences> simpleNetworkInfoProvider;
        /**
         * Kept as a bare factory rather than wrapped by fd.b_2.a, and passed straight to
         * AppComponentFactory; stateSwitchFactory and interstitialCachedAd are handled the same
         * way.
         */
        public DirectBinderFactory directBinderFactory;
        public StateSwitchFactory stateSwitchFactory;
        public gd.a_2<ResourceLoader> resourceLoaderProvider;
        public gd.a_2<ResourceCache> resourceCacheProvider;
        public ConfigFlagProvider configFlagProvider;
        public InterstitialCachedAd interstitialCachedAd;
        public gd.a_2<ResourceResolver> resourceResolverProvider;
        public gd.a_2<Dispatcher> listBinderProvider;
        public gd.a_2<Scheduler> slotBinderProvider;
        public gd.a_2<CacheStore> cacheStoreProvider;
        public gd.a_2<TaskScheduler> taskSchedulerProvider;
        public gd.a_2<VisualController> visualControllerProvider;
        public gd.a_2<SharedWrapper> sharedWrapperProvider;
        public gd.a_2<RenderScript> renderScriptProvider;
        public ConfigObjectProvider featureObjectProvider;

        /**
         * Statement order carries meaning: later factory constructors read each field as a plain
         * value, so moving a line above the assignment it reads hands that factory null. Because
         * no get() is called here, the two delegates can stay empty until the last wiring steps.
         */
        public ScreenComponent(AppComponent injector, ScreenConfig appModule, ContextThemeWrapper aContextThemeWrapper, Integer aInteger, HyBidAdFactory aHyBidAdFactory, ResourceConfig resourceConfig) {
            this.appModule = appModule;
            this.scope = aHyBidAdFactory;
            this.themeWrapperInstance = fd.d_2.a(aContextThemeWrapper);
            fd.d_2 themeIdInstance = fd.d_2.a(aInteger);
            ConfigEntryProvider themeFlag = new ConfigEntryProvider(appModule, 3);
            // ThemeWrapperFactory with 0 picks the context type from the flag: with themeFlag
            // false it yields new ContextThemeWrapper(wrapper, theme id), and with true it yields
            // a ThemedContext over the same two values.
            this.contextProvider = fd.b_2.a(new ThemeWrapperFactory(this.themeWrapperInstance, themeIdInstance, themeFlag, 0));
            this.renderValueProvider = new ConfigValueProvider(appModule, 4);
            ConfigFlagProvider renderFlag = new ConfigFlagProvider(appModule, 3);
            ConfigFactoryProvider featureOptions = new ConfigFactoryProvider(appModule);
            // NullableFactory yields a RenderFeature built from featureOptions when renderFlag is
            // true and null otherwise, so the render controller can receive null from this
            // provider.
            gd.a_2 renderFeatureProvider = fd.b_2.a(new NullableFactory(renderFlag, featureOptions));
            // Combines the per-screen render value and the optional feature with the app-wide
            // renderSettingsProvider, so every screen shares that settings source.
            this.renderControllerProvider = fd.b_2.a(new TripleSwitchFactory(this.renderValueProvider, renderFeatureProvider, injector.renderSettingsProvider, 0));
            this.contextHolderProvider = fd.b_2.a(ThirdNoArgFactory.InstanceHolder.INSTANCE);
            // Consumed by the container, group-child, group, collection and banner-listener
            // binders and by the dual switch target, so it must be assigned before any of them.
            this.executorComponentProvider = fd.b_2.a(new ContextFactory(this.contextProvider, this.renderControllerProvider, this.contextHolderProvider));
            this.switchOptionProvider = new ConfigSwitchProvider(appModule, 1);
            // A single ConfigSwitchProvider feeds two SwitchingProvider instances: argument 1 here
            // for the ResultCallback, and 0 further down for the SessionComponent.
            this.resultCallbackProvider = fd.b_2.a(new SwitchingProvider(this.switchOptionProvider, 1));
            this.dualSwitchDelegate = new fd.a_2<>();
            this.actionObjectProvider = new ConfigObjectProvider(appModule, 1);
            this.entryProvider = new ConfigEntryProvider(appModule, 0);
            this.multiSwitchValueProvider = new ConfigValueProvider(appModule, 2);
            this.sharedValueProvider = new ConfigValueProvider(appModule, 0);
            ConfigOptionProvider lazyFirstFlag = new ConfigOptionProvider(appModule, 2);
            ConfigSwitchProvider lazySecondFlag = new ConfigSwitchProvider(appModule, 3);
            // SwitchFactory case 1 builds a FlaggedLazyHolder. The app-wide storageProvider is
            // passed on unchanged if it is an ed.a_2 and wrapped in a new fd.b_2 otherwise, and
            // the two config values are cast to Boolean.
            this.flaggedLazyHolderProvider = fd.b_2.a(new SwitchFactory(injector.storageProvider, lazyFirstFlag, lazySecondFlag, 1));
            // This local multi-switch only feeds processorHolderProvider; the same factory class
            // serves labelBinderProvider with 2 and moduleBinderProvider with 1.
            gd.a_2 multiSwitchProvider = fd.b_2.a(new MultiSwitchFactory(this.entryProvider, this.multiSwitchValueProvider, this.sharedValueProvider, this.flaggedLazyHolderProvider, 0));
            SecondNoArgFactory processorDefaults = SecondNoArgFactory.InstanceHolder.INSTANCE;
            // Backs getRouter and is also read by the action handler, the collection binder and
            // the banner listener.
            this.processorHolderProvider = fd.b_2.a(new DualSwitchFactory2(processorDefaults, multiSwitchProvider, 1));
            this.sessionComponentProvider = fd.b_2.a(new SwitchingProvider(this.switchOptionProvider, 0));
            this.auctionResponseProvider = new ConfigOptionProvider(appModule, 0);
            ConfigFlagProvider trackerFlag = new ConfigFlagProvider(appModule, 1);
            this.sessionTrackerProvider = fd.b_2.a(new SingleSwitchFactory(trackerFlag, 2));
            // SwitchFactory case 0 resolves all three dependencies and builds a SessionState from
            // the session component, the auction response and the session tracker, in that order.
            this.sessionStateProvider = fd.b_2.a(new SwitchFactory(this.sessionComponentProvider, this.auctionResponseProvider, this.sessionTrackerProvider, 0));
            // Receives dualSwitchDelegate while it is still empty; resolving this provider before
            // the constructor ends would reach a delegate whose target has not been assigned yet.
            this.actionHandlerProvider = fd.b_2.a(new ActionSwitchFactory(this.dualSwitchDelegate, this.actionObjectProvider, this.processorHolderProvider, this.sessionStateProvider, 0));
            ConfigSwitchProvider adSwitch = new ConfigSwitchProvider(appModule, 2);
            ConfigValueProvider adValue = new ConfigValueProvider(appModule, 3);
            this.factoryOptionProvider = new ConfigOptionProvider(appModule, 1);
            // Built from six inputs, including the flagged lazy holder, and shared by
            // binderHelperProvider and by the group, collection and banner-listener binders.
            this.cachedBannerAdProvider = fd.b_2.a(new SixDependencyFactory(this.sharedValueProvider, this.entryProvider, this.flaggedLazyHolderProvider, adSwitch, adValue, this.factoryOptionProvider));
            this.binderHelperProvider = fd.b_2.a(new SwitchingProvider(this.cachedBannerAdProvider, 2));
            gd.a_2 factoryOptionSwitch = fd.b_2.a(new SingleSwitchFactory(this.factoryOptionProvider, 3));
            // This is the common first input of most binder providers below. Through
            // actionHandlerProvider it depends on dualSwitchDelegate, so those binders inherit
            // that delegate's cycle.
            this.baseBinderProvider = fd.b_2.a(new BaseBinderFactory(this.resultCallbackProvider, this.actionHandlerProvider, this.sessionTrackerProvider, this.binderHelperProvider, factoryOptionSwitch));
            this.pairEntryProvider = new ConfigEntryProvider(appModule, 2);
            ConfigSwitchProvider pairSwitch = new ConfigSwitchProvider(appModule, 0);
            this.pairComponentProvider = fd.b_2.a(new PairFactory(this.pairEntryProvider, pairSwitch));
            ConfigFlagProvider labelFlag = new ConfigFlagProvider(appModule, 2);
            this.labelBinderProvider = fd.b_2.a(new MultiSwitchFactory(this.baseBinderProvider, this.pairComponentProvider, this.switchOptionProvider, labelFlag, 2));
            this.stateRegistryProvider = fd.b_2.a(StateRegistryFactory.InstanceHolder.INSTANCE);
            this.stateManagerProvider = fd.b_2.a(new StateSwitchFactory(this.stateRegistryProvider, this.dualSwitchDelegate, 0));
            this.serviceComponentDelegate = new fd.a_2<>();
            this.runtimeStoreProvider = fd.b_2.a(RuntimeStoreFactory.InstanceHolder.INSTANCE);
            // Receives serviceComponentDelegate but is itself an input to AppComponentFactory, and
            // the delegate is what lets this cycle be wired.
            this.containerBinderProvider = fd.b_2.a(new ContainerBinderFactory(this.baseBinderProvider, this.executorComponentProvider, this.stateManagerProvider, this.stateRegistryProvider, this.serviceComponentDelegate, this.runtimeStoreProvider));
            this.plainBinderProvider = fd.b_2.a(new BinderSwitchProvider(this.baseBinderProvider, 1));
            ConfigObjectProvider configHolderOption = new ConfigObjectProvider(appModule, 0);
            // PairSwitchFactory with 1 combines a screen option with the app-wide
            // binderSwitchProvider; the app constructor uses the same class with 0 for storage.
            this.configHolderProvider = fd.b_2.a(new PairSwitchFactory(configHolderOption, injector.binderSwitchProvider, 1));
            this.moduleBinderProvider = fd.b_2.a(new MultiSwitchFactory(this.baseBinderProvider, this.switchOptionProvider, this.configHolderProvider, this.runtimeStoreProvider, 1));
            this.childBinderProvider = fd.b_2.a(new ChildBinderFactory(this.baseBinderProvider, this.switchOptionProvider, this.configHolderProvider, this.runtimeStoreProvider, 0));
            this.nestedBinderProvider = fd.b_2.a(new NestedBinderFactory(this.baseBinderProvider, this.stateManagerProvider, this.stateRegistryProvider, this.serviceComponentDelegate, 0));
            this.groupChildBinderProvider = fd.b_2.a(new ChildBinderFactory(this.baseBinderProvider, this.executorComponentProvider, this.serviceComponentDelegate, this.stateRegistryProvider, 1));
            this.binderStateProvider = fd.b_2.a(BinderStateFactory.InstanceHolder.INSTANCE);
            this.groupBinderProvider = fd.b_2.a(new GroupBinderFactory(this.baseBinderProvider, this.executorComponentProvider, this.serviceComponentDelegate, this.stateRegistryProvider, this.cachedBannerAdProvider, this.binderStateProvider));
            gd.a_2 pairEntrySwitch = fd.b_2.a(new SingleSwitchProvider(this.pairEntryProvider, 1));
            this.collectionBinderProvider = fd.b_2.a(new CollectionBinderFactory(this.baseBinderProvider, this.executorComponentProvider, this.renderControllerProvider, pairEntrySwitch, this.cachedBannerAdProvider, this.entryProvider, this.processorHolderProvider, this.stateRegistryProvider, this.contextProvider));
            this.visualEntryProvider = new ConfigEntryProvider(appModule, 1);
            this.visualRegistryProvider = fd.b_2.a(VisualRegistryFactory.InstanceHolder.INSTANCE);
            this.simpleNetworkInfoProvider = fd.b_2.a(new BannerListenerHolder(this.baseBinderProvider, this.executorComponentProvider, this.serviceComponentDelegate, this.visualEntryProvider, this.visualRegistryProvider, this.cachedBannerAdProvider, this.stateManagerProvider, this.stateRegistryProvider, this.entryProvider, this.processorHolderProvider, this.runtimeStoreProvider));
            ConfigValueProvider directValue = new ConfigValueProvider(appModule, 1);
            this.directBinderFactory = new DirectBinderFactory(this.baseBinderProvider, directValue, this.auctionResponseProvider, this.sessionTrackerProvider);
            // StateSwitchFactory appears with three arguments: 0 for stateManagerProvider, 1 for
            // resourceResolverProvider, and 2 for this bare factory.
            this.stateSwitchFactory = new StateSwitchFactory(this.baseBinderProvider, this.binderStateProvider, 2);
            fd.d_2 resourceConfigInstance = fd.d_2.a(resourceConfig);
            // The ResourceConfig argument enters the graph only here, through the resource loader,
            // which then feeds resourceCacheProvider and resourceResolverProvider.
            this.resourceLoaderProvider = fd.b_2.a(new ResourceLoaderFactory(resourceConfigInstance, this.sharedValueProvider, this.runtimeStoreProvider, this.entryProvider));
            this.resourceCacheProvider = fd.b_2.a(new ResourceSwitchFactory(this.runtimeStoreProvider, this.resourceLoaderProvider, 0));
            this.configFlagProvider = new ConfigFlagProvider(appModule, 0);
            this.interstitialCachedAd = new InterstitialCachedAd(this.baseBinderProvider, this.entryProvider, this.pairEntryProvider, this.resourceCacheProvider, this.runtimeStoreProvider, this.configFlagProvider);
            this.resourceResolverProvider = fd.b_2.a(new StateSwitchFactory(this.runtimeStoreProvider, this.resourceLoaderProvider, 1));
            this.listBinderProvider = fd.b_2.a(new ActionSwitchFactory(this.baseBinderProvider, this.pairComponentProvider, this.resourceResolverProvider, this.runtimeStoreProvider, 1));
            this.slotBinderProvider = fd.b_2.a(new NestedBinderFactory(this.baseBinderProvider, this.pairComponentProvider, this.resourceResolverProvider, this.runtimeStoreProvider, 1));
            // Local; it goes only to AppComponentFactory.
            gd.a_2 resourceCacheSwitch = fd.b_2.a(new SharedSwitchFactory(this.baseBinderProvider, this.resourceCacheProvider, this.sharedValueProvider, 2));
            fd.a_2 serviceDelegate = this.serviceComponentDelegate;
            // AppComponentFactory takes nineteen inputs. Five of them, the container, nested,
            // group-child, group and banner-listener binders, were built with
            // serviceComponentDelegate, so this provider reaches its own delegate through them.
            gd.a_2 serviceComponentProvider = fd.b_2.a(new AppComponentFactory(this.contextHolderProvider, this.labelBinderProvider, this.containerBinderProvider, this.plainBinderProvider, this.moduleBinderProvider, this.childBinderProvider, this.nestedBinderProvider, this.groupChildBinderProvider, this.groupBinderProvider, this.collectionBinderProvider, this.simpleNetworkInfoProvider, this.directBinderFactory, this.stateSwitchFactory,
                    this.interstitialCachedAd, this.listBinderProvider, this.slotBinderProvider, resourceCacheSwitch, (gd.a_2) this.sessionTrackerProvider, this.binderStateProvider));
            // A delegate may only be set once; it closes the dependency cycle.
            if (serviceDelegate.c != null) {
                throw new IllegalStateException();
            }
            // Only after this assignment does the service delegate have a target; getState and
            // FeatureComponent both depend on it.
            serviceDelegate.c = serviceComponentProvider;
            fd.a_2 dualDelegate = this.dualSwitchDelegate;
            // Target for dualSwitchDelegate. It closes a second loop: the action handler leads to
            // this delegate, then to serviceComponentDelegate, to the AppComponentFactory
            // provider, to labelBinderProvider, to baseBinderProvider, and back to the action
            // handler.
            gd.a_2 dualSwitchProvider = fd.b_2.a(new DualSwitchFactory2(this.executorComponentProvider, this.serviceComponentDelegate, 0));
            if (dualDelegate.c != null) {
                throw new IllegalStateException();
            }
            dualDelegate.c = dualSwitchProvider;
            // ResourceSwitchFactory appears with four arguments: 0 for resourceCacheProvider, 2
            // here, 1 for visualControllerProvider, and 3 in FeatureComponent.
            this.cacheStoreProvider = fd.b_2.a(new ResourceSwitchFactory(this.sharedValueProvider, this.runtimeStoreProvider, 2));
            this.taskSchedulerProvider = fd.b_2.a(TaskSchedulerFactory.InstanceHolder.INSTANCE);
            this.visualControllerProvider = fd.b_2.a(new ResourceSwitchFactory(this.visualEntryProvider, this.visualRegistryProvider, 1));
            // Each screen builds its own SharedWrapperFactory around the injector's single
            // sharedSwitchFactory.
            this.sharedWrapperProvider = fd.b_2.a(new SharedWrapperFactory(injector.sharedSwitchFactory));
            // Depends only on the raw theme wrapper, not on the themed context that
            // contextProvider yields.
            this.renderScriptProvider = fd.b_2.a(new SingleSwitchFactory(this.themeWrapperInstance, 0));
            // Read only by FeatureComponent, for its feature controller.
            this.featureObjectProvider = new ConfigObjectProvider(appModule, 2);
        }

        /**
         * Resolves through serviceComponentDelegate, whose target is the AppComponentFactory
         * provider, and casts the untyped result to ServiceComponent.
         */
        public final ServiceComponent getState() {
            return (ServiceComponent) this.serviceComponentDelegate.get();
        }

        /**
         * Backed by ResourceSwitchFactory with 1 over visualEntryProvider and
         * visualRegistryProvider.
         */
        public final VisualController getColors() {
            return this.visualControllerProvider.get();
        }

        /**
         * Backed by DualSwitchFactory2 with 1 over the no-arg processor defaults and the local
         * multi-switch provider.
         */
        public final ProcessorHolder getRouter() {
            return this.processorHolderProvider.get();
        }
    }

    /**
     * Feature-level graph built on a ScreenComponent and a TimerComponent. It reads the parent's
     * theme wrapper, auction response, session tracker, service delegate, feature object, runtime
     * store and config flag fields, so the parent must be fully constructed first.
     */
    public static final class FeatureComponent implements ContextComponentContract {
        public final ScreenComponent parent;
        public gd.a_2<BannerController> storageComponentProvider;
        public gd.a_2<ContextComponent> contextComponentProvider;
        public fd.d_2 timerInstance;
        public gd.a_2<TimerTracker> timerTrackerProvider;
        public gd.a_2<FeatureBinder> featureBinderProvider;
        public gd.a_2<FeatureController> featureControllerProvider;
        public gd.a_2<FeatureState> featureStateProvider;
        public gd.a_2<ReporterComponent> reporterComponentProvider;
        public gd.a_2<RuntimeReporter> runtimeReporterProvider;

        public FeatureComponent(ScreenComponent aParent, TimerComponent aTimer) {
            this.parent = aParent;
            this.storageComponentProvider = fd.b_2.a(FourthNoArgFactory.InstanceHolder.INSTANCE);
            // DualSwitchFactory with 0 pairs the parent's theme wrapper with the storage
            // component; with 1, further down, it pairs the timer with the service delegate.
            this.contextComponentProvider = fd.b_2.a(new DualSwitchFactory(aParent.themeWrapperInstance, this.storageComponentProvider, 0));
            // The TimerComponent is wrapped once and shared by the tracker, feature binder, timer
            // resource and feature state providers.
            this.timerInstance = fd.d_2.a(aTimer);
            this.timerTrackerProvider = fd.b_2.a(new TimerTrackerFactory(this.timerInstance, aParent.auctionResponseProvider, aParent.sessionTrackerProvider));
            this.featureBinderProvider = fd.b_2.a(new DualSwitchFactory(this.timerInstance, aParent.serviceComponentDelegate, 1));
            gd.a_2 timerResourceProvider = fd.b_2.a(new ResourceSwitchFactory(this.timerInstance, aParent.serviceComponentDelegate, 3));
            // SharedSwitchFactory with 0 joins the parent's feature object with the two
            // timer-based providers; AppComponent uses the same class with 1 and ScreenComponent
            // with 2.
            this.featureControllerProvider = fd.b_2.a(new SharedSwitchFactory(aParent.featureObjectProvider, this.featureBinderProvider, timerResourceProvider, 0));
            this.featureStateProvider = fd.b_2.a(new ModuleSwitchProvider(this.timerInstance, 1));
            this.reporterComponentProvider = fd.b_2.a(FirstNoArgFactory.InstanceHolder.INSTANCE);
            // ThemeWrapperFactory's non-zero branch builds a RuntimeReporter from the runtime
            // store, the config flag as a Boolean and the reporter component, taking the first two
            // from the parent.
            this.runtimeReporterProvider = fd.b_2.a(new ThemeWrapperFactory(aParent.runtimeStoreProvider, aParent.configFlagProvider, this.reporterComponentProvider, 1));
        }
    }
}
