// Stand-in for the second mediation SDK's Unity Ads adapter (host part): fetches make the Unity cached ads and listeners of ads.mediation.
package com.fyber.fairbid.sdk.mediation.adapter.unityads;

import ads.mediation.BannerAdListener2;
import ads.mediation.ScreenInfo;
import ads.mediation.UnityAdsRewardedCachedAd;
import ads.mediation.UnityBannerCachedAd;
import ads.mediation.UnityLoadListener;
import android.app.Activity;
import android.content.Context;
import com.fyber.fairbid.ads.RequestFailure;
import com.fyber.fairbid.adtransparency.interceptors.unityads.UnityAdsInterceptor;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.internal.ActivityProvider;
import com.fyber.fairbid.mediation.Network;
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult;
import com.fyber.fairbid.sdk.mediation.adapter.BundledNetworkAdapter;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsLoadOptions;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import java.util.EnumSet;

public class UnityAdsAdapter extends BundledNetworkAdapter {
    public UnityAdsAdapter(Context context, ActivityProvider activityProvider) {
        super(context, activityProvider);
    }

    @Override
    public Network getNetwork() {
        return Network.UNITYADS;
    }

    @Override
    public String getMarketingVersion() {
        return UnityAds.getVersion();
    }

    /** The Unity code here has a banner and a rewarded cached ad. */
    @Override
    public EnumSet<com.fyber.fairbid.internal.Constants.AdType> getAllAdTypeCapabilities() {
        // Interstitial is left out here, though FairBid also mediates Unity Ads interstitials.
        return EnumSet.of(com.fyber.fairbid.internal.Constants.AdType.BANNER, com.fyber.fairbid.internal.Constants.AdType.REWARDED);
    }

    @Override
    public void onStart() {
        // The package name is passed as the Unity game id, unlike the real adapter, which starts
        // Unity Ads with the game id from the network's configured credentials.
        UnityAds.initialize(context, context.getPackageName(), false, null);
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchBanner(FetchOptions options) {
        Activity activity = foregroundActivity();
        if (activity == null) return failed(RequestFailure.INTERNAL, "No activity to load the banner in");
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        ScreenInfo screenInfo = new ScreenInfo(context);
        UnityBannerCachedAd ad = new UnityBannerCachedAd(options.getNetworkInstanceId(), screenInfo, activityProvider,
                uiThreadExecutorService, newDisplay());
        uiThreadExecutorService.execute(() -> {
            BannerView view = new BannerView(activity, options.getNetworkInstanceId(),
                    screenInfo.isTablet() ? UnityBannerSize.leaderboard : UnityBannerSize.standard);
            view.setListener(new BannerAdListener2(future, ad));
            ad.bannerView = view;
            view.load(new UnityAdsLoadOptions());
        });
        return future;
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchRewarded(FetchOptions options) {
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        UnityAdsRewardedCachedAd ad = new UnityAdsRewardedCachedAd(UnityAdsInterceptor.INSTANCE, newDisplay(), activityProvider,
                options.getNetworkInstanceId());
        UnityAds.load(options.getNetworkInstanceId(), new UnityAdsLoadOptions(), new UnityLoadListener(cast(future), ad));
        return future;
    }

    @SuppressWarnings("unchecked")
    static <T> T cast(Object o) {
        return (T) o;
    }
}
