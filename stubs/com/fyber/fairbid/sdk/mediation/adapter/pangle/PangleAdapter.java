// Stand-in for the second mediation SDK's Pangle adapter (host part): interstitial fetches make the Pangle cached ad and listeners of ads.mediation.
package com.fyber.fairbid.sdk.mediation.adapter.pangle;

import ads.mediation.BannerLoadListener;
import ads.mediation.PangleCachedBannerAd;
import ads.mediation.PangleInterstitialAdapter;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import ads.mediation.PangleInterstitialLoadListener;
import ads.mediation.PangleRewardedAdapter;
import ads.mediation.PangleRewardedLoadListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;
import android.content.Context;
import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.fyber.fairbid.adtransparency.interceptors.pangle.PangleInterceptor;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.internal.ActivityProvider;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.Network;
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult;
import com.fyber.fairbid.sdk.mediation.adapter.BundledNetworkAdapter;
import java.util.EnumSet;

public class PangleAdapter extends BundledNetworkAdapter {
    public PangleAdapter(Context context, ActivityProvider activityProvider) {
        super(context, activityProvider);
    }

    @Override
    public Network getNetwork() {
        return Network.PANGLE;
    }

    @Override
    public String getMarketingVersion() {
        return PAGSdk.getSDKVersion();
    }

    @Override
    public EnumSet<Constants.AdType> getAllAdTypeCapabilities() {
        return EnumSet.of(Constants.AdType.BANNER, Constants.AdType.INTERSTITIAL, Constants.AdType.REWARDED);
    }

    @Override
    public void onStart() {
        // Pangle is started here with the app's package name as its app id, unlike the real
        // adapter, which passes the app id issued by Pangle and read from the network's configured
        // credentials.
        PAGSdk.init(context, new PAGConfig.Builder().appId(context.getPackageName()).build(), new PAGSdk.PAGInitCallback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String message) {
                com.fyber.fairbid.internal.Logger.error("Pangle did not start: " + code + " " + message);
            }
        });
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchBanner(FetchOptions options) {
        PangleCachedBannerAd ad = new PangleCachedBannerAd(options.getNetworkInstanceId(), newDisplay());
        PAGBannerSize size = new ads.mediation.ScreenInfo(context).isTablet() ? PAGBannerSize.BANNER_W_728_H_90 : PAGBannerSize.BANNER_W_320_H_50;
        uiThreadExecutorService.execute(() ->
                PAGBannerAd.loadAd(options.getNetworkInstanceId(), new PAGBannerRequest(size), new BannerLoadListener(ad)));
        return ad.getFetchResult();
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchInterstitial(FetchOptions options) {
        PangleInterstitialAdapter ad = new PangleInterstitialAdapter(options.getNetworkInstanceId(), context, activityProvider,
                uiThreadExecutorService, PangleInterceptor.INSTANCE);
        uiThreadExecutorService.execute(() ->
                PAGInterstitialAd.loadAd(options.getNetworkInstanceId(), new PAGInterstitialRequest(), new PangleInterstitialLoadListener(ad)));
        return ad.getFuture();
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchRewarded(FetchOptions options) {
        PangleRewardedAdapter ad = new PangleRewardedAdapter(options.getNetworkInstanceId(), context, activityProvider,
                uiThreadExecutorService, PangleInterceptor.INSTANCE);
        uiThreadExecutorService.execute(() ->
                PAGRewardedAd.loadAd(options.getNetworkInstanceId(), new PAGRewardedRequest(), new PangleRewardedLoadListener(ad)));
        return ad.getFuture();
    }
}
