// Stand-in for the second mediation SDK's AppLovin adapter (host part): fetches make the AppLovin cached ads and listeners of ads.mediation.
package com.fyber.fairbid.sdk.mediation.adapter.applovin;

import ads.mediation.AppLovinBannerAd;
import ads.mediation.AppLovinCachedInterstitialAd;
import ads.mediation.AppLovinCachedRewardedAd;
import ads.mediation.ScreenInfo;
import android.app.Activity;
import android.content.Context;
import androidx.activity.SwitchRunnable;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinErrorCodes;
import com.applovin.sdk.AppLovinSdk;
import com.fyber.fairbid.ads.RequestFailure;
import com.fyber.fairbid.adtransparency.interceptors.applovin.AppLovinInterceptor;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.internal.ActivityProvider;
import com.fyber.fairbid.mediation.Network;
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult;
import com.fyber.fairbid.sdk.mediation.adapter.BundledNetworkAdapter;

public class AppLovinAdapter extends BundledNetworkAdapter {
    /** The request failure of an AppLovin error code. */
    public static final class a_2 {
        private a_2() {
        }

        public static RequestFailure a(int errorCode) {
            switch (errorCode) {
                case AppLovinErrorCodes.NO_FILL:
                    return RequestFailure.NO_FILL;
                case AppLovinErrorCodes.FETCH_AD_TIMEOUT:
                    return RequestFailure.TIMEOUT;
                case AppLovinErrorCodes.NO_NETWORK:
                    return RequestFailure.NETWORK_ERROR;
                default:
                    return RequestFailure.UNKNOWN;
            }
        }
    }

    private AppLovinSdk sdk;

    public AppLovinAdapter(Context context, ActivityProvider activityProvider) {
        super(context, activityProvider);
    }

    @Override
    public Network getNetwork() {
        return Network.APPLOVIN;
    }

    @Override
    public String getMarketingVersion() {
        return AppLovinSdk.getVersion();
    }

    @Override
    public void onStart() {
        sdk = AppLovinSdk.getInstance(context);
        sdk.initializeSdk();
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchBanner(FetchOptions options) {
        Activity activity = foregroundActivity();
        if (activity == null) return failed(RequestFailure.INTERNAL, "No activity to load the banner in");
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        uiThreadExecutorService.execute(() -> {
            AppLovinBannerAd ad = new AppLovinBannerAd(options.getNetworkInstanceId(), activity, new ScreenInfo(context), sdk, future,
                    uiThreadExecutorService, newDisplay(), new AppLovinBannerAd.AppLovinBannerListener());
            uiThreadExecutorService.execute(new SwitchRunnable(ad, 14));
        });
        return future;
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchInterstitial(FetchOptions options) {
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        AppLovinCachedInterstitialAd ad = new AppLovinCachedInterstitialAd(options.getNetworkInstanceId(), context, sdk, future,
                AppLovinInterceptor.INSTANCE, newDisplay());
        uiThreadExecutorService.execute(() -> sdk.getAdService().loadNextAdForZoneId(options.getNetworkInstanceId(), ad.getListener()));
        return future;
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchRewarded(FetchOptions options) {
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        AppLovinCachedRewardedAd ad = new AppLovinCachedRewardedAd(options.getNetworkInstanceId(), context, sdk, future,
                AppLovinInterceptor.INSTANCE, newDisplay());
        uiThreadExecutorService.execute(() -> {
            ad.setRewardedAd(AppLovinIncentivizedInterstitial.create(options.getNetworkInstanceId(), sdk));
            ad.getRewardedAd().preload(ad.getAdListener());
        });
        return future;
    }
}
