// Stand-in for the second mediation SDK's Meta Audience Network adapter (host part): fetches make the Meta cached ads and listeners of ads.mediation.
package com.fyber.fairbid.sdk.mediation.adapter.meta;

import ads.mediation.CachedRewardedVideo;
import ads.mediation.FacebookAdListener;
import ads.mediation.FacebookInterstitialListener;
import ads.mediation.FacebookRewardedVideoListener;
import ads.mediation.MetaCachedBannerAd;
import ads.mediation.MetaCachedInterstitialAd;
import ads.mediation.ScreenInfo;
import android.content.Context;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.RewardedVideoAd;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.internal.ActivityProvider;
import com.fyber.fairbid.mediation.Network;
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult;
import com.fyber.fairbid.sdk.mediation.adapter.BundledNetworkAdapter;

public final class MetaAdapter extends BundledNetworkAdapter {
    public MetaAdapter(Context context, ActivityProvider activityProvider) {
        super(context, activityProvider);
    }

    /** The deferred step of an interstitial fetch: the future gets the cached ad. */
    @SuppressWarnings("unchecked")
    public static void a(FetchOptions options, MetaCachedInterstitialAd ad, SettableFuture<?> future) {
        if (future != null) ((SettableFuture<Object>) future).set(ad);
    }

    /** The same step for a fetch whose ad is already cached. */
    @SuppressWarnings("unchecked")
    public static void a(FetchOptions options, ads.mediation.kb_2 ad, SettableFuture<?> future) {
        if (future != null) ((SettableFuture<Object>) future).set(ad);
    }

    @Override
    public Network getNetwork() {
        return Network.META;
    }

    @Override
    public String getMarketingVersion() {
        // This stub reports a fixed version string, while the FairBid adapter reports the version
        // of the Audience Network SDK it bundles.
        return "6.16.0";
    }

    @Override
    public void onStart() {
        AudienceNetworkAds.initialize(context);
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchBanner(FetchOptions options) {
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        uiThreadExecutorService.execute(() -> {
            AdView adView = new AdView(context, options.getNetworkInstanceId(),
                    new ScreenInfo(context).isTablet() ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50);
            MetaCachedBannerAd ad = new MetaCachedBannerAd(adView, newDisplay());
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(new FacebookAdListener(ad, future)).build());
        });
        return future;
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchInterstitial(FetchOptions options) {
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        uiThreadExecutorService.execute(() -> {
            InterstitialAd interstitialAd = new InterstitialAd(context, options.getNetworkInstanceId());
            MetaCachedInterstitialAd ad = new MetaCachedInterstitialAd(interstitialAd, newDisplay());
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new FacebookInterstitialListener(ad, future)).build());
        });
        return future;
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchRewarded(FetchOptions options) {
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        uiThreadExecutorService.execute(() -> {
            RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(context, options.getNetworkInstanceId());
            CachedRewardedVideo ad = new CachedRewardedVideo(rewardedVideoAd, newDisplay());
            rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(new FacebookRewardedVideoListener(ad, future)).build());
        });
        return future;
    }
}
