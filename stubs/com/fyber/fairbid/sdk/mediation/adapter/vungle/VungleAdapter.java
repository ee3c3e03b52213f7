// Stand-in for the second mediation SDK's Vungle (Liftoff Monetize) adapter (host part): fetches make the Vungle cached ads and load callbacks of ads.mediation.
package com.fyber.fairbid.sdk.mediation.adapter.vungle;

import ads.mediation.CachedInterstitialLoadCallback;
import ads.mediation.CachedRewardedLoadCallback;
import ads.mediation.ScreenInfo;
import ads.mediation.VungleCachedBannerAd;
import ads.mediation.VungleCachedInterstitialAd;
import ads.mediation.VungleRewardedAd;
import android.content.Context;
import com.fyber.fairbid.adtransparency.interceptors.vungle.VungleInterceptor;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.internal.ActivityProvider;
import com.fyber.fairbid.mediation.Network;
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult;
import com.fyber.fairbid.sdk.mediation.adapter.BundledNetworkAdapter;
import com.vungle.warren.AdConfig;
import com.vungle.warren.BannerAdConfig;
import com.vungle.warren.Banners;
import com.vungle.warren.InitCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public class VungleAdapter extends BundledNetworkAdapter {
    private final AdConfig adConfig = new AdConfig();

    public VungleAdapter(Context context, ActivityProvider activityProvider) {
        super(context, activityProvider);
    }

    @Override
    public Network getNetwork() {
        return Network.VUNGLE;
    }

    @Override
    public String getMarketingVersion() {
        return "6.12.1";
    }

    @Override
    public void onStart() {
        // Vungle is started here with the package name as its app id, unlike the real adapter,
        // which passes the app id from the network's configured credentials.
        Vungle.init(context.getPackageName(), context, new InitCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(VungleException exception) {
                com.fyber.fairbid.internal.Logger.error("Vungle did not start: " + exception.getMessage());
            }

            @Override
            public void onAutoCacheAdAvailable(String placementId) {
            }
        });
    }

    @Override
    public void muteAdsOnStart(boolean muted) {
        adConfig.setMuted(muted);
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchBanner(FetchOptions options) {
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        BannerAdConfig config = new BannerAdConfig(new ScreenInfo(context).isTablet()
                ? AdConfig.AdSize.BANNER_LEADERBOARD : AdConfig.AdSize.BANNER);
        VungleCachedBannerAd ad = new VungleCachedBannerAd(options.getNetworkInstanceId(), config, uiThreadExecutorService, newDisplay());
        Banners.loadBanner(options.getNetworkInstanceId(), ad.getAdId(), config, new CachedInterstitialLoadCallback(ad, cast(future)));
        return future;
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchInterstitial(FetchOptions options) {
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        VungleCachedInterstitialAd ad = new VungleCachedInterstitialAd(options.getNetworkInstanceId(), adConfig,
                VungleInterceptor.INSTANCE, newDisplay());
        uiThreadExecutorService.execute(() -> a(options, this, ad, future));
        return future;
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchRewarded(FetchOptions options) {
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        VungleRewardedAd ad = new VungleRewardedAd(options.getNetworkInstanceId(), adConfig, VungleInterceptor.INSTANCE, newDisplay());
        uiThreadExecutorService.execute(() -> a(options, this, ad, future));
        return future;
    }

    /** The deferred interstitial load. */
    public static void a(FetchOptions options, VungleAdapter adapter, VungleCachedInterstitialAd ad, SettableFuture<DisplayableFetchResult> future) {
        Vungle.loadAd(options.getNetworkInstanceId(), ad.getPlacement(), adapter.adConfig, new CachedInterstitialLoadCallback(ad, cast(future)));
    }

    /** The deferred rewarded load. */
    public static void a(FetchOptions options, VungleAdapter adapter, VungleRewardedAd ad, SettableFuture<DisplayableFetchResult> future) {
        Vungle.loadAd(options.getNetworkInstanceId(), ad.getAdMarkup(), adapter.adConfig, new CachedRewardedLoadCallback(ad, cast(future)));
    }

    @SuppressWarnings("unchecked")
    static <T> T cast(Object o) {
        return (T) o;
    }
}
