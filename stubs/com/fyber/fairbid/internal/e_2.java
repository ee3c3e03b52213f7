// Stand-in for the FairBid SDK service locator: its executor, the adapter pool and the ads' mute setting (b: components).
package com.fyber.fairbid.internal;

import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class e_2 {
    /** Whether ads start muted; handed to every adapter. */
    public static final class Muting {
        private final AdapterPool pool;
        /** Muted. */
        public volatile boolean b;

        Muting(AdapterPool pool) {
            this.pool = pool;
        }

        public void setMuted(boolean muted) {
            b = muted;
            for (NetworkAdapter adapter : pool.all()) adapter.muteAdsOnStart(muted);
        }
    }

    public static final e_2 a = new e_2();
    public static final f_2 b = new f_2();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final AdapterPool adapterPool = new AdapterPool();
    private final Muting muting = new Muting(adapterPool);

    // ---- test suite block
    private final java.util.concurrent.ScheduledThreadPoolExecutor scheduledExecutor = new java.util.concurrent.ScheduledThreadPoolExecutor(1);
    private final NetworkStatuses networkStatuses = new NetworkStatuses();

    /** The network status the test suite shows; the analysis is the project's MediationAnalysis, held untyped. */
    public static final class NetworkStatuses implements ads.mediation.AdNetworkRegistry {
        public volatile Object mediationAnalysisObject;
        /** Set once the analysis is there (TestSuiteServices.start). */
        public final com.fyber.fairbid.common.concurrency.SettableFuture<Void> ready = com.fyber.fairbid.common.concurrency.SettableFuture.create();

        @Override
        public com.fyber.fairbid.common.concurrency.SettableFuture<Void> getReady() {
            return ready;
        }

        /** The status of the network with this marketing name, or null. */
        @Override
        public ads.mediation.WaterfallRequest forName(String name) {
            ads.mediation.MediationAnalysis analysis = getMediationAnalysis();
            if (analysis == null) return null;
            for (ads.mediation.WaterfallRequest status : analysis.items) {
                if (status.label.equals(name)) return status;
            }
            return null;
        }

        /** The test suite reads the analysis when it opens; nothing is pushed. */
        @Override
        public void publishCurrentState() {
        }

        @Override
        public ads.mediation.MediationAnalysis getMediationAnalysis() {
            return (ads.mediation.MediationAnalysis) mediationAnalysisObject;
        }
    }

    /** The foreground activity the test suite shows its ads in (the test suite's activity registers itself). */
    public final ContextReference testSuiteContext = contextReference();
    private final TestSuiteAds testSuiteAds = new TestSuiteAds(testSuiteContext);

    /** The test suite's ad requester. */
    public TestSuiteAds j() {
        return testSuiteAds;
    }

    public AdapterPool a() {
        return adapterPool;
    }

    /** The network status (mediation analysis). */
    public NetworkStatuses b() {
        return networkStatuses;
    }

    public java.util.concurrent.ScheduledThreadPoolExecutor g() {
        return scheduledExecutor;
    }

    /** The placements handler. */
    public com.fyber.fairbid.sdk.placements.PlacementsHandler n() {
        return placementsHandler();
    }
    /** The test suite's banner controller (shows and destroys its banners). */
    public ads.mediation.BannerAdCallback d() {
        return bannerController();
    }
    /** The clock the test suite's placement shows read. */
    public Utils.a_2 e() {
        return clock;
    }

    private final Utils.a_2 clock = new Utils.a_2();

    /** The screen helper (tablet or not) the test suite's fetches are built with. */
    public ads.mediation.ScreenInfo o() {
        return mediationManager().getScreenInfo();
    }
    // ---- end of test suite block

    public ExecutorService k() {
        return executor;
    }

    public Muting m() {
        return muting;
    }

    // --- the show-side services (built in DisplayServices) ---
    public ContextReference contextReference() {
        return DisplayServices.contextReference;
    }

    public ads.mediation.AdEventReporter analyticsReporter() {
        return DisplayServices.INSTANCE.getAnalyticsReporter();
    }

    public ads.mediation.ImpressionsStore impressionsStore() {
        return DisplayServices.INSTANCE.getImpressionsStore();
    }

    public ads.mediation.AdLifecycleEventStream adLifecycleEventStream() {
        return DisplayServices.INSTANCE.getAdLifecycleEventStream();
    }

    public ads.mediation.DisplayManager displayManager() {
        return DisplayServices.INSTANCE.getDisplayManager();
    }

    public ads.mediation.BannerControllerImpl bannerController() {
        return DisplayServices.INSTANCE.getBannerController();
    }

    public ads.mediation.BannerListenerHolder listenerHolder() {
        return DisplayServices.listenerHolder;
    }
    // --- end of the show-side services ---

    // --- the mediation manager (config, placements, requests) ---
    private com.fyber.fairbid.mediation.MediationManager mediationManager;

    public synchronized com.fyber.fairbid.mediation.MediationManager mediationManager() {
        if (mediationManager == null) {
            mediationManager = new com.fyber.fairbid.mediation.MediationManager(contextReference(), adapterPool,
                    this::analyticsReporter, this::impressionsStore);
        }
        return mediationManager;
    }

    public com.fyber.fairbid.sdk.placements.PlacementsHandler placementsHandler() {
        return mediationManager().getPlacementsHandler();
    }

    public ads.mediation.AutoRequestController autoRequestController() {
        return mediationManager().getAutoRequestController();
    }
    // --- end of the mediation manager ---
}
