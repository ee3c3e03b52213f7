// Stand-in for the second mediation SDK's IronSource (demand-only) adapter (host part): fetches make the IronSource cached ads and listeners of ads.mediation.
package com.fyber.fairbid.sdk.mediation.adapter.ironsource;

import ads.mediation.CachedBannerAd;
import ads.mediation.IronSourceBannerListenerImpl;
import ads.mediation.IronSourceCachedInterstitialAd;
import ads.mediation.IronSourceCachedInterstitialAdListener;
import ads.mediation.IronSourceRewardedAd;
import ads.mediation.IronSourceRewardedListener;
import ads.mediation.ScreenInfo;
import android.app.Activity;
import android.content.Context;
import base.Pair2;
import com.fyber.fairbid.ads.RequestFailure;
import com.fyber.fairbid.adtransparency.interceptors.ironsource.IronSourceInterceptor;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.internal.ActivityProvider;
import com.fyber.fairbid.mediation.Network;
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult;
import com.fyber.fairbid.sdk.mediation.adapter.BundledNetworkAdapter;
import com.ironsource.mediationsdk.IronSource;
import kotlin.Triple;

public class IronSourceAdapter extends BundledNetworkAdapter {
    /** The SDK's demand-only listeners, one for all instances. */
    private final IronSourceCachedInterstitialAdListener interstitialListener = new IronSourceCachedInterstitialAdListener();
    private final IronSourceRewardedListener rewardedListener = new IronSourceRewardedListener();

    public IronSourceAdapter(Context context, ActivityProvider activityProvider) {
        super(context, activityProvider);
    }

    @Override
    public Network getNetwork() {
        return Network.IRONSOURCE;
    }

    @Override
    public String getMarketingVersion() {
        return IronSource.getSDKVersion();
    }

    @Override
    public void onStart() {
        IronSource.setISDemandOnlyInterstitialListener(interstitialListener);
        IronSource.setISDemandOnlyRewardedVideoListener(rewardedListener);
        // This stub passes the app's package name where IronSource expects the app key, while the
        // FairBid adapter passes the app key from its network configuration.
        IronSource.initISDemandOnly(context, context.getPackageName());
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchBanner(FetchOptions options) {
        Activity activity = foregroundActivity();
        if (activity == null) return failed(RequestFailure.INTERNAL, "No activity to load the banner in");
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        uiThreadExecutorService.execute(() -> {
            CachedBannerAd ad = new CachedBannerAd(options.getNetworkInstanceId(), activityProvider, new ScreenInfo(context), newDisplay());
            ad.getBannerLayout().setBannerDemandOnlyListener(new IronSourceBannerListenerImpl(ad, future));
            IronSource.loadISDemandOnlyBanner(activity, ad.getBannerLayout(), options.getNetworkInstanceId());
        });
        return future;
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchInterstitial(FetchOptions options) {
        String instanceId = options.getNetworkInstanceId();
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        IronSourceCachedInterstitialAd ad = new IronSourceCachedInterstitialAd(instanceId, activityProvider, interstitialListener,
                IronSourceInterceptor.INSTANCE, newDisplay());
        uiThreadExecutorService.execute(() -> {
            interstitialListener.getPendingFetches().put(instanceId, new Pair2<>(future, ad));
            IronSource.loadISDemandOnlyInterstitial(foregroundActivity(), instanceId);
        });
        return future;
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchRewarded(FetchOptions options) {
        String instanceId = options.getNetworkInstanceId();
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        IronSourceRewardedAd ad = new IronSourceRewardedAd(instanceId, activityProvider, rewardedListener,
                IronSourceInterceptor.INSTANCE, newDisplay());
        uiThreadExecutorService.execute(() -> {
            rewardedListener.getFetchRequests().put(instanceId, new Triple<>(options, future, ad));
            IronSource.loadISDemandOnlyRewardedVideo(foregroundActivity(), instanceId);
        });
        return future;
    }
}
