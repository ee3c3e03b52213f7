// Stand-in for the FairBid SDK base of network adapters: start, fetch (the subclass's performNetworkFetch, kept per
// ad type and instance) and show of the fetched ad; the abstract members are those adapters/dt overrides.
package com.fyber.fairbid.mediation.abstr;

import android.content.Context;
import com.fyber.fairbid.ads.RequestFailure;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.AdDisplay;
import com.fyber.fairbid.common.lifecycle.DisplayResult;
import com.fyber.fairbid.common.lifecycle.FetchFailure;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.common.lifecycle.FetchResult;
import com.fyber.fairbid.internal.ActivityProvider;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.internal.Logger;
import com.fyber.fairbid.mediation.Network;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class NetworkAdapter {
    /** The adapter used for each scanned adapter class. */
    public static final Map<Class<?>, NetworkAdapter> i = new ConcurrentHashMap<>();

    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "FairBid-adapter-timer");
        t.setDaemon(true);
        return t;
    });

    protected final Context context;
    protected final ActivityProvider activityProvider;
    /** Completed with true once the adapter started, false when it could not. */
    public final SettableFuture<Boolean> adapterStarted = SettableFuture.create();
    private final Map<String, CachedAd> fetched = new ConcurrentHashMap<>();

    public NetworkAdapter(Context context, ActivityProvider activityProvider) {
        this.context = context;
        this.activityProvider = activityProvider;
    }

    public abstract int getIconResource();

    public abstract String getMarketingVersion();

    public abstract String getMinimumSupportedVersion();

    public abstract boolean isOnBoard();

    public abstract Network getNetwork();

    public abstract List<String> getPermissions();

    public abstract List<String> getCredentialsInfo();

    public abstract List<String> getActivities();

    public abstract EnumSet<Constants.AdType> getAllAdTypeCapabilities();

    public abstract boolean areCredentialsAvailable();

    public abstract void onInit();

    public abstract void onStart();

    public abstract void muteAdsOnStart(boolean muted);

    public abstract void setGdprConsent(int hasConsent);

    public abstract SettableFuture<DisplayableFetchResult> performNetworkFetch(FetchOptions options);

    public String getCanonicalName() {
        return getNetwork().getCanonicalName();
    }

    public String getMarketingName() {
        return getNetwork().getMarketingName();
    }

    /** The name of the network's instance id (the status screen's instances headers). */
    public int getInstanceNameResource() {
        return com.fyber.fairbid.sdk.R.string.fb_ts_network_instance_name;
    }

    /** Test-mode label and whether test mode is on; null when the network has none. */
    public kotlin.Pair<String, Boolean> getTestModeInfo() {
        return null;
    }

    /** Whether the network has a test mode (a test-mode label). */
    public boolean hasTestMode() {
        return getTestModeInfo() != null;
    }

    public String provideTestModePmnInstanceId(Constants.AdType adType, String instanceId) {
        return null;
    }

    public Object getInterceptor() {
        return null;
    }

    /** The SDK version, "?" when the network SDK cannot tell it. */
    public String getMarketingVersionSafely() {
        try {
            String version = getMarketingVersion();
            return version != null ? version : "?";
        } catch (Throwable t) {
            return "?";
        }
    }

    public boolean isAdTransparencyEnabledFor(Constants.AdType adType) {
        return false;
    }

    public boolean isInitialized() {
        return Boolean.TRUE.equals(adapterStarted.getNow(false));
    }

    /** Starts the adapter (onInit, then onStart when its credentials are there); adapterStarted tells the outcome. */
    public void start() {
        if (adapterStarted.isDone()) return;
        try {
            onInit();
            if (!areCredentialsAvailable()) {
                adapterStarted.set(false);
                return;
            }
            onStart();
            adapterStarted.set(true);
        } catch (RuntimeException e) {
            Logger.error(getCanonicalName() + " adapter failed to start", e);
            adapterStarted.set(false);
        }
    }

    /** adapterStarted, answered with a TimeoutException when the adapter has not started within 10 s. */
    public SettableFuture<Boolean> getTimeoutConstrainedAdapterStartedFuture() {
        return com.fyber.fairbid.common.concurrency.a_2.a(adapterStarted, TIMER, 10, TimeUnit.SECONDS);
    }

    public boolean isFetchSupported(FetchOptions options) {
        return getAllAdTypeCapabilities().contains(options.getAdType());
    }

    /** Fetches through performNetworkFetch; the ad fetched is kept for show (per ad type and instance). */
    public SettableFuture<FetchResult> fetchAd(FetchOptions options) {
        SettableFuture<FetchResult> result = SettableFuture.create();
        if (!adapterStarted.isDone() || !Boolean.TRUE.equals(adapterStarted.getNow(false))) {
            result.set(new FetchResult(System.currentTimeMillis(), FetchFailure.ADAPTER_NOT_STARTED));
            return result;
        }
        SettableFuture<DisplayableFetchResult> fetch;
        try {
            fetch = performNetworkFetch(options);
        } catch (RuntimeException | Error e) {
            result.set(new FetchResult(System.currentTimeMillis(), new FetchFailure(RequestFailure.INTERNAL, String.valueOf(e))));
            return result;
        }
        String key = key(options.getAdType(), options.getNetworkInstanceId());
        fetch.addListener((fetchResult, error) -> {
            if (error != null || fetchResult == null) {
                result.set(new FetchResult(System.currentTimeMillis(),
                        new FetchFailure(RequestFailure.UNKNOWN, error == null ? "No result" : String.valueOf(error))));
            } else if (!fetchResult.isSuccess()) {
                result.set(new FetchResult(System.currentTimeMillis(), fetchResult.getFetchFailure()));
            } else {
                fetched.put(key, fetchResult.getCachedAd());
                result.set(new FetchResult(System.currentTimeMillis(), fetchResult.getCachedAd()));
            }
        }, Runnable::run);
        return result;
    }

    public boolean isReady(Constants.AdType adType, String instanceId) {
        CachedAd ad = fetched.get(key(adType, instanceId));
        return ad != null && ad.isAvailable();
    }

    /** Shows the ad fetched for this ad type and instance (once); {@code placementShow} is the show in progress. */
    public AdDisplay show(Constants.AdType adType, String instanceId, Object placementShow) {
        CachedAd ad = fetched.remove(key(adType, instanceId));
        if (ad == null || !ad.isAvailable()) {
            AdDisplay display = AdDisplay.newBuilder().build();
            display.displayEventStream.sendEvent(DisplayResult.NOT_READY);
            return display;
        }
        return ad.show();
    }

    /** An obfuscated step run when an adapter's start future completes (the merged class CallbackRelay, kind 9). */
    public static void l(NetworkAdapter adapter, Boolean started, Throwable error) {
    }

    /** An obfuscated step run when a banner show's future completes (the merged class MultiListener, kind 1). */
    public static void k(NetworkAdapter adapter, ads.mediation.PlacementShow placementShow,
                         com.fyber.fairbid.common.banner.BannerWrapper bannerWrapper, Boolean shown, Throwable error) {
    }

    private static String key(Constants.AdType adType, String instanceId) {
        return adType + "/" + instanceId;
    }

    /** The adapter's step when a start-gated future of a request completes (a/f0_2 kind 1); this core has no such request flow, so it does nothing. */
    public static void n(NetworkAdapter adapter, Constants.AdType adType, Object requestContext, Boolean started, Throwable error) {
    }

    /** The obfuscated fetch step that the merged runnable ForwardingRunnable (kind 2) runs. */
    public static void g(NetworkAdapter adapter, ads.mediation.FetchStateMachine fetchStateMachine, Integer timeout, FetchOptions options) {
    }
}
