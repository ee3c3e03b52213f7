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

    // ---- i6-testsuite block (test suite): after merging issue 4's e_2, n() should return its placementsHandler() and
    // testSuiteContext should be its contextReference() (one of each in the SDK).
    private final java.util.concurrent.ScheduledThreadPoolExecutor scheduledExecutor = new java.util.concurrent.ScheduledThreadPoolExecutor(1);
    private final com.fyber.fairbid.sdk.placements.PlacementsHandler testSuitePlacements = new com.fyber.fairbid.sdk.placements.PlacementsHandler();
    private final NetworkStatuses networkStatuses = new NetworkStatuses();

    /** The network status the test suite shows; the analysis is the project's MediationAnalysis, held untyped. */
    public static final class NetworkStatuses {
        public volatile Object mediationAnalysisObject;
    }

    /** The foreground activity the test suite shows its ads in (the test suite's activity registers itself). */
    public final ContextReference testSuiteContext = new ContextReference();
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
        return testSuitePlacements;
    }
    // ---- end of i6-testsuite block

    public ExecutorService k() {
        return executor;
    }

    public Muting m() {
        return muting;
    }
}
