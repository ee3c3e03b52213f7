// Stand-in for the second mediation SDK's Chartboost adapter (host part): fetches make the Chartboost cached ads and callbacks of ads.mediation.
package com.fyber.fairbid.sdk.mediation.adapter.chartboost;

import ads.mediation.ChartboostCachedInterstitialCallback;
import ads.mediation.ChartboostInterstitialCachedAd;
import ads.mediation.ChartboostRewardedCachedAd;
import ads.mediation.ChartboostRewardedListener;
import android.content.Context;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.ads.Rewarded;
import com.fyber.fairbid.adtransparency.interceptors.chartboost.ChartboostInterceptor;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.internal.ActivityProvider;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.Network;
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult;
import com.fyber.fairbid.sdk.mediation.adapter.BundledNetworkAdapter;
import java.util.EnumSet;

public class ChartboostAdapter extends BundledNetworkAdapter {
    private final Mediation mediation = new Mediation("FairBid", "3.43.0", getMarketingVersion());

    public ChartboostAdapter(Context context, ActivityProvider activityProvider) {
        super(context, activityProvider);
    }

    @Override
    public Network getNetwork() {
        return Network.CHARTBOOST;
    }

    @Override
    public String getMarketingVersion() {
        return Chartboost.getSDKVersion();
    }

    /** The Chartboost code here has interstitial and rewarded cached ads. */
    @Override
    public EnumSet<Constants.AdType> getAllAdTypeCapabilities() {
        return EnumSet.of(Constants.AdType.INTERSTITIAL, Constants.AdType.REWARDED);
    }

    @Override
    public void onStart() {
        Chartboost.startWithAppId(context, context.getPackageName(), "signature", error -> {
            if (error != null) com.fyber.fairbid.internal.Logger.error("Chartboost did not start: " + error);
        });
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchInterstitial(FetchOptions options) {
        ChartboostInterstitialCachedAd ad = new ChartboostInterstitialCachedAd(options.getNetworkInstanceId(),
                ChartboostInterceptor.INSTANCE, newDisplay());
        uiThreadExecutorService.execute(() ->
                new Interstitial(options.getNetworkInstanceId(), new ChartboostCachedInterstitialCallback(ad), mediation).cache());
        return ad.getFetchResult();
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchRewarded(FetchOptions options) {
        ChartboostRewardedCachedAd ad = new ChartboostRewardedCachedAd(options.getNetworkInstanceId(),
                ChartboostInterceptor.INSTANCE, newDisplay());
        uiThreadExecutorService.execute(() ->
                new Rewarded(options.getNetworkInstanceId(), new ChartboostRewardedListener(ad), mediation).cache());
        return ad.getFetchResult();
    }
}
