// Stand-in for the second mediation SDK's AdMob adapter (host part): fetches make the AdMob cached ads and listeners of ads.mediation; it hears the rewards of the ad it shows.
package com.fyber.fairbid.sdk.mediation.adapter.admob;

import ads.mediation.AdMobBannerListener;
import ads.mediation.AdMobCachedBannerAd;
import ads.mediation.AdMobRewardedAdWrapper;
import ads.mediation.GoogleCachedInterstitialAd;
import ads.mediation.InterstitialLoadListener;
import ads.mediation.RewardedActivityInterceptor;
import ads.mediation.RewardedAdCallback;
import ads.mediation.RewardedLoadCallback;
import ads.mediation.ScreenInfo;
import android.app.Activity;
import android.content.Context;
import com.fyber.fairbid.ads.RequestFailure;
import com.fyber.fairbid.ads.banner.internal.InternalBannerOptions;
import com.fyber.fairbid.adtransparency.interceptors.admob.AdMobInterceptor;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.AdDisplay;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.internal.ActivityProvider;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.Network;
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult;
import com.fyber.fairbid.sdk.mediation.adapter.BundledNetworkAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdMobAdapter extends BundledNetworkAdapter implements OnUserEarnedRewardListener {
    /** The full screen callback of each fetched rewarded instance; the one shown hears the reward. */
    private final Map<String, RewardedAdCallback> rewardedCallbacks = new ConcurrentHashMap<>();
    private volatile RewardedAdCallback showing;

    public AdMobAdapter(Context context, ActivityProvider activityProvider) {
        super(context, activityProvider);
    }

    @Override
    public Network getNetwork() {
        return Network.ADMOB;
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
            AdMobCachedBannerAd ad = new AdMobCachedBannerAd(options.getNetworkInstanceId(), activity, bannerOptions,
                    new ScreenInfo(context), uiThreadExecutorService, newDisplay());
            ad.getAdView().setAdListener(new AdMobBannerListener(ad, future));
            ad.getAdView().loadAd(new AdRequest.Builder().build());
        });
        return future;
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchInterstitial(FetchOptions options) {
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        GoogleCachedInterstitialAd ad = new GoogleCachedInterstitialAd(options.getNetworkInstanceId(), activityProvider,
                uiThreadExecutorService, AdMobInterceptor.INSTANCE, newDisplay());
        uiThreadExecutorService.execute(() -> InterstitialAd.load(context, options.getNetworkInstanceId(),
                new AdRequest.Builder().build(), new InterstitialLoadListener(ad, future)));
        return future;
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchRewarded(FetchOptions options) {
        String instanceId = options.getNetworkInstanceId();
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        AdMobRewardedAdWrapper ad = new AdMobRewardedAdWrapper(instanceId, context, activityProvider, uiThreadExecutorService,
                new RewardedActivityInterceptor(), this, AdMobInterceptor.INSTANCE, newDisplay());
        future.addListener((result, error) -> {
            RewardedAd loaded = ad.getLoadedAd();
            if (loaded != null) {
                RewardedAdCallback callback = new RewardedAdCallback(ad);
                loaded.setFullScreenContentCallback(callback);
                rewardedCallbacks.put(instanceId, callback);
            }
        }, Runnable::run);
        uiThreadExecutorService.execute(() -> {
            ad.onLoadStart();
            RewardedAd.load(context, instanceId, new AdRequest.Builder().build(), new RewardedLoadCallback(ad, future));
        });
        return future;
    }

    @Override
    public AdDisplay show(Constants.AdType adType, String instanceId, Object placementShow) {
        if (adType == Constants.AdType.REWARDED) showing = rewardedCallbacks.remove(instanceId);
        return super.show(adType, instanceId, placementShow);
    }

    /** The reward of the rewarded ad being shown. */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        RewardedAdCallback callback = showing;
        if (callback != null) callback.onUserEarnedReward(rewardItem);
    }
}
