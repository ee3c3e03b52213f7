// Stand-in for the second mediation SDK's Amazon Publisher Services adapter (host part): fetches of an instance's bid (or the programmatic markup) make the APS loaders and listeners of ads.mediation.
package com.fyber.fairbid.sdk.mediation.adapter.amazon;

import ads.mediation.AmazonInterstitialAdapter;
import ads.mediation.AmazonRewardedAdapter;
import ads.mediation.ApsApiWrapper;
import ads.mediation.ApsBannerFetcher;
import ads.mediation.ScreenInfo;
import android.content.Context;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.internal.ActivityProvider;
import com.fyber.fairbid.mediation.Network;
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult;
import com.fyber.fairbid.sdk.mediation.adapter.BundledNetworkAdapter;

public class AmazonAdapter extends BundledNetworkAdapter {
    private final ApsApiWrapper apsApiWrapper = new ApsApiWrapper();
    /** Price of each encoded APS price point this adapter knows. */
    public final java.util.Map<String, Double> j = new java.util.concurrent.ConcurrentHashMap<>();

    public AmazonAdapter(Context context, ActivityProvider activityProvider) {
        super(context, activityProvider);
    }

    @Override
    public Network getNetwork() {
        return Network.AMAZON;
    }

    @Override
    public String getMarketingVersion() {
        return apsApiWrapper.getVersion();
    }

    @Override
    public void onStart() {
        apsApiWrapper.register(context.getPackageName(), context);
    }

    /** The bid an APS fetch renders: the programmatic markup, else the instance's own. */
    private static String bidInfo(FetchOptions options) {
        return options.isPmnLoad() ? options.getPmnAd().getMarkup() : options.getNetworkInstanceId();
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchBanner(FetchOptions options) {
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        ApsBannerFetcher fetcher = new ApsBannerFetcher(0.0, bidInfo(options), future, uiThreadExecutorService, context, apsApiWrapper,
                new ScreenInfo(context), newDisplay());
        uiThreadExecutorService.execute(() -> ApsBannerFetcher.fetchOnUiThread(fetcher));
        return future;
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchInterstitial(FetchOptions options) {
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        new AmazonInterstitialAdapter(0.0, bidInfo(options), future, uiThreadExecutorService, context, activityProvider, apsApiWrapper,
                newDisplay()).load();
        return future;
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchRewarded(FetchOptions options) {
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        new AmazonRewardedAdapter(0.0, bidInfo(options), future, uiThreadExecutorService, context, activityProvider, apsApiWrapper,
                newDisplay()).load();
        return future;
    }
}
