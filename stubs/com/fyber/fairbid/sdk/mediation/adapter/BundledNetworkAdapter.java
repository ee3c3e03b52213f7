// Stand-in for the second mediation SDK's per-network adapter base (host part only): start, fetch and show hand over to the network's cached-ad code.
package com.fyber.fairbid.sdk.mediation.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.fyber.fairbid.ads.RequestFailure;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.AdDisplay;
import com.fyber.fairbid.common.lifecycle.FetchFailure;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.internal.ActivityProvider;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class BundledNetworkAdapter extends NetworkAdapter {
    /** The adapters bundled with the app, by class name (a class that is not there is skipped). */
    public static final String[] BUNDLED = {
            "com.fyber.fairbid.sdk.mediation.adapter.mytarget.MyTargetAdapter",
            "com.fyber.fairbid.sdk.mediation.adapter.unityads.UnityAdsAdapter",
            "com.fyber.fairbid.sdk.mediation.adapter.vungle.VungleAdapter",
            "com.fyber.fairbid.sdk.mediation.adapter.inmobi.InMobiAdapter",
            "com.fyber.fairbid.sdk.mediation.adapter.ironsource.IronSourceAdapter",
            "com.fyber.fairbid.sdk.mediation.adapter.chartboost.ChartboostAdapter",
            "com.fyber.fairbid.sdk.mediation.adapter.admob.AdMobAdapter",
            "com.fyber.fairbid.sdk.mediation.adapter.gam.GAMAdapter",
            "com.fyber.fairbid.sdk.mediation.adapter.meta.MetaAdapter",
            "com.fyber.fairbid.sdk.mediation.adapter.ogury.OguryAdapter",
            "com.fyber.fairbid.sdk.mediation.adapter.applovin.AppLovinAdapter",
            "com.fyber.fairbid.sdk.mediation.adapter.hyprmx.HyprMXAdapter",
            "com.fyber.fairbid.sdk.mediation.adapter.hybid.HyBidAdapter",
            "com.fyber.fairbid.sdk.mediation.adapter.adcolony.AdColonyAdapter",
            "com.fyber.fairbid.sdk.mediation.adapter.mintegral.MintegralAdapter",
            "com.fyber.fairbid.sdk.mediation.adapter.pangle.PangleAdapter",
            "com.fyber.fairbid.sdk.mediation.adapter.amazon.AmazonAdapter",
    };

    /** Runs tasks on the main thread, where the networks' views and callbacks live. */
    public static final ExecutorService UI_THREAD = new AbstractExecutorService() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            if (Looper.myLooper() == Looper.getMainLooper()) command.run();
            else handler.post(command);
        }

        @Override
        public void shutdown() {
        }

        @Override
        public List<Runnable> shutdownNow() {
            return Collections.emptyList();
        }

        @Override
        public boolean isShutdown() {
            return false;
        }

        @Override
        public boolean isTerminated() {
            return false;
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) {
            return true;
        }
    };

    protected final ExecutorService uiThreadExecutorService = UI_THREAD;

    protected BundledNetworkAdapter(Context context, ActivityProvider activityProvider) {
        super(context, activityProvider);
    }

    /** The bundled adapter classes that are there. */
    public static List<Class<?>> bundledClasses() {
        List<Class<?>> classes = new ArrayList<>();
        for (String name : BUNDLED) {
            try {
                classes.add(Class.forName(name));
            } catch (ClassNotFoundException | LinkageError ignored) {
            }
        }
        return classes;
    }

    /**
     * Makes each bundled adapter (or the adapter put in its place in NetworkAdapter.i), adds it to the pool and starts it.
     * (The SDK's start does the same for the classes AdapterScanner.a() lists; these classes belong in that list.)
     */
    public static void register(AdapterPool pool, Context context, ActivityProvider activityProvider) {
        for (Class<?> cls : bundledClasses()) {
            NetworkAdapter adapter = NetworkAdapter.i.get(cls);
            try {
                if (adapter == null) {
                    adapter = (NetworkAdapter) cls.getConstructor(Context.class, ActivityProvider.class)
                            .newInstance(context, activityProvider);
                }
            } catch (ReflectiveOperationException e) {
                com.fyber.fairbid.internal.Logger.error("Adapter " + cls.getName() + " could not be made", e);
                continue;
            }
            pool.add(adapter);
            adapter.start();
        }
    }

    /** The activity an ad is shown in, null when none is in front. */
    protected Activity foregroundActivity() {
        return activityProvider == null ? null : activityProvider.getForegroundActivity();
    }

    /** A future already answered with {@code failure}. */
    protected static SettableFuture<DisplayableFetchResult> failed(RequestFailure failure, String message) {
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        future.set(new DisplayableFetchResult(new FetchFailure(failure, message)));
        return future;
    }

    /** The instance id as the int slot id some networks use; -1 when it is not a number. */
    protected static int intId(FetchOptions options) {
        try {
            return Integer.parseInt(options.getNetworkInstanceId());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    protected static AdDisplay newDisplay() {
        return AdDisplay.newBuilder().build();
    }

    @Override
    public int getIconResource() {
        return 0;
    }

    @Override
    public String getMinimumSupportedVersion() {
        return getMarketingVersion();
    }

    @Override
    public boolean isOnBoard() {
        return true;
    }

    @Override
    public List<String> getPermissions() {
        return Collections.emptyList();
    }

    @Override
    public List<String> getCredentialsInfo() {
        return Collections.emptyList();
    }

    @Override
    public List<String> getActivities() {
        return Collections.emptyList();
    }

    @Override
    public EnumSet<Constants.AdType> getAllAdTypeCapabilities() {
        return EnumSet.of(Constants.AdType.BANNER, Constants.AdType.INTERSTITIAL, Constants.AdType.REWARDED);
    }

    @Override
    public boolean areCredentialsAvailable() {
        return true;
    }

    @Override
    public void onInit() {
    }

    @Override
    public void muteAdsOnStart(boolean muted) {
    }

    @Override
    public void setGdprConsent(int hasConsent) {
    }

    /** The fetch of one ad type; unsupported types answer UNSUPPORTED_AD_TYPE. */
    @Override
    public SettableFuture<DisplayableFetchResult> performNetworkFetch(FetchOptions options) {
        switch (options.getAdType()) {
            case BANNER:
                return fetchBanner(options);
            case INTERSTITIAL:
                return fetchInterstitial(options);
            case REWARDED:
                return fetchRewarded(options);
            default:
                return failed(RequestFailure.UNSUPPORTED_AD_TYPE, options.adTypeToString());
        }
    }

    protected SettableFuture<DisplayableFetchResult> fetchBanner(FetchOptions options) {
        return failed(RequestFailure.UNSUPPORTED_AD_TYPE, "banner");
    }

    protected SettableFuture<DisplayableFetchResult> fetchInterstitial(FetchOptions options) {
        return failed(RequestFailure.UNSUPPORTED_AD_TYPE, "interstitial");
    }

    protected SettableFuture<DisplayableFetchResult> fetchRewarded(FetchOptions options) {
        return failed(RequestFailure.UNSUPPORTED_AD_TYPE, "rewarded");
    }
}
