// Stand-in for the second mediation SDK's Verve (HyBid) adapter (host part): fetches make the HyBid cached ads and listeners of ads.mediation.
package com.fyber.fairbid.sdk.mediation.adapter.hybid;

import ads.mediation.HyBidAdFactory;
import ads.mediation.HyBidFetcher;
import ads.mediation.VerveCachedAd;
import ads.mediation.VerveCachedAd3;
import android.app.Application;
import android.content.Context;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.internal.ActivityProvider;
import com.fyber.fairbid.mediation.Network;
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult;
import com.fyber.fairbid.sdk.mediation.adapter.BundledNetworkAdapter;
import net.pubnative.lite.sdk.HyBid;

public class HyBidAdapter extends BundledNetworkAdapter {
    private final HyBidAdFactory verveSDKAPIWrapper = new HyBidAdFactory();

    public HyBidAdapter(Context context, ActivityProvider activityProvider) {
        super(context, activityProvider);
    }

    @Override
    public Network getNetwork() {
        return Network.HYBID;
    }

    @Override
    public String getMarketingVersion() {
        return HyBid.getHyBidVersion();
    }

    @Override
    public void onStart() {
        HyBid.initialize(context.getPackageName(), (Application) context.getApplicationContext());
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchBanner(FetchOptions options) {
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        uiThreadExecutorService.execute(() -> {
            HyBidFetcher fetcher = new HyBidFetcher(verveSDKAPIWrapper, context, options.getNetworkInstanceId(),
                    context.getPackageName(), uiThreadExecutorService);
            fetcher.fetch(options).addListener((result, error) -> future.set(result), Runnable::run);
        });
        return future;
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchInterstitial(FetchOptions options) {
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        uiThreadExecutorService.execute(() -> {
            VerveCachedAd3 ad = new VerveCachedAd3(verveSDKAPIWrapper, context, options.getNetworkInstanceId());
            ad.fetchResult.addListener((result, error) -> future.set(result), Runnable::run);
            ad.hyBidAd.load();
        });
        return future;
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchRewarded(FetchOptions options) {
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        uiThreadExecutorService.execute(() -> {
            VerveCachedAd ad = new VerveCachedAd(verveSDKAPIWrapper, context, options.getNetworkInstanceId(), newDisplay());
            ad.getFetchFuture().addListener((result, error) -> future.set(result), Runnable::run);
            ad.getRewardedAd().load();
        });
        return future;
    }
}
