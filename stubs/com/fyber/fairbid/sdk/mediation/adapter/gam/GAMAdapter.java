// Stand-in for the second mediation SDK's Google Ad Manager adapter (host part): fetches make the Ad Manager cached ads and listeners of ads.mediation.
package com.fyber.fairbid.sdk.mediation.adapter.gam;

import ads.mediation.AdManagerFullScreenCallback;
import ads.mediation.CachedBannerAdListener;
import ads.mediation.GAMCachedRewardedAd;
import ads.mediation.GamCachedBannerAd;
import ads.mediation.GamCachedInterstitialAd;
import ads.mediation.InterstitialLoadCallback;
import ads.mediation.RewardedActivityInterceptor;
import ads.mediation.RewardedLoadCallback;
import ads.mediation.ScreenInfo;
import android.app.Activity;
import android.content.Context;
import com.fyber.fairbid.ads.RequestFailure;
import com.fyber.fairbid.ads.banner.internal.InternalBannerOptions;
import com.fyber.fairbid.adtransparency.interceptors.admob.AdMobInterceptor;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.internal.ActivityProvider;
import com.fyber.fairbid.mediation.Network;
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult;
import com.fyber.fairbid.sdk.mediation.adapter.BundledNetworkAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class GAMAdapter extends BundledNetworkAdapter {
    /** The AdMob test device ids the mediate response's debug header hands over (PostMediateHandler). */
    public static final class a_2 {
        public static final java.util.List<String> testDeviceIds = new java.util.concurrent.CopyOnWriteArrayList<>();

        public static void a(String testDeviceId) {
            testDeviceIds.add(testDeviceId);
        }
    }

    public GAMAdapter(Context context, ActivityProvider activityProvider) {
        super(context, activityProvider);
    }

    @Override
    public Network getNetwork() {
        return Network.GAM;
    }

    @Override
    public String getMarketingVersion() {
        return "22.6.0";
    }

    @Override
    public void onStart() {
        MobileAds.initialize(context, status -> {
        });
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchBanner(FetchOptions options) {
        Activity activity = foregroundActivity();
        if (activity == null) return failed(RequestFailure.INTERNAL, "No activity to load the banner in");
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        InternalBannerOptions bannerOptions = options.getInternalBannerOptions() != null
                ? options.getInternalBannerOptions() : new InternalBannerOptions();
        uiThreadExecutorService.execute(() -> {
            GamCachedBannerAd ad = new GamCachedBannerAd(options.getNetworkInstanceId(), activity, bannerOptions,
                    new ScreenInfo(context), uiThreadExecutorService, newDisplay());
            ad.getAdView().setAdListener(new CachedBannerAdListener(ad, future));
            ad.getAdView().loadAd(new AdRequest.Builder().build());
        });
        return future;
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchInterstitial(FetchOptions options) {
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        GamCachedInterstitialAd ad = new GamCachedInterstitialAd(options.getNetworkInstanceId(), context, activityProvider,
                uiThreadExecutorService, new RewardedActivityInterceptor(), this, AdMobInterceptor.INSTANCE, newDisplay());
        future.addListener((result, error) -> {
            AdManagerInterstitialAd loaded = ad.getCachedAd();
            if (loaded != null) loaded.setFullScreenContentCallback(new AdManagerFullScreenCallback(ad));
        }, Runnable::run);
        uiThreadExecutorService.execute(() -> AdManagerInterstitialAd.load(context, options.getNetworkInstanceId(),
                new AdRequest.Builder().build(), new InterstitialLoadCallback(ad, future)));
        return future;
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchRewarded(FetchOptions options) {
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        GAMCachedRewardedAd ad = new GAMCachedRewardedAd(options.getNetworkInstanceId(), context, activityProvider,
                uiThreadExecutorService, new RewardedActivityInterceptor(), this, AdMobInterceptor.INSTANCE, newDisplay());
        uiThreadExecutorService.execute(() -> RewardedAd.load(context, options.getNetworkInstanceId(),
                new AdRequest.Builder().build(), new RewardedLoadCallback(ad, future)));
        return future;
    }
}
