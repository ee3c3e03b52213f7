// Stand-in for the second mediation SDK's Ogury adapter (host part): fetches make the Ogury cached ads and listeners of ads.mediation.
package com.fyber.fairbid.sdk.mediation.adapter.ogury;

import ads.mediation.OguryApiWrapper;
import ads.mediation.OguryBannerFetchListener;
import ads.mediation.OguryCachedInterstitialAd;
import ads.mediation.OguryCachedInterstitialAd2;
import ads.mediation.OguryCachedRewardedAd;
import ads.mediation.OguryFetchListener;
import ads.mediation.OguryOptinVideoFetchListener;
import android.content.Context;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.internal.ActivityProvider;
import com.fyber.fairbid.mediation.Network;
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult;
import com.fyber.fairbid.sdk.mediation.adapter.BundledNetworkAdapter;
import com.ogury.ed.OguryBannerAdSize;
import com.ogury.ed.OguryBannerAdView;
import com.ogury.sdk.Ogury;

public class OguryAdapter extends BundledNetworkAdapter {
    private final OguryApiWrapper oguryApiWrapper = new OguryApiWrapper();

    public OguryAdapter(Context context, ActivityProvider activityProvider) {
        super(context, activityProvider);
    }

    @Override
    public Network getNetwork() {
        return Network.OGURY;
    }

    @Override
    public String getMarketingVersion() {
        return Ogury.getSdkVersion();
    }

    @Override
    public void onStart() {
        oguryApiWrapper.start(context, context.getPackageName());
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchBanner(FetchOptions options) {
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        uiThreadExecutorService.execute(() -> {
            OguryCachedInterstitialAd2 ad = new OguryCachedInterstitialAd2(oguryApiWrapper, options.getNetworkInstanceId(), context, newDisplay());
            OguryBannerAdView view = ad.getBannerLazy().getValue();
            view.setAdUnit(options.getNetworkInstanceId());
            view.setAdSize(OguryBannerAdSize.SMALL_BANNER_320x50);
            view.setListener(new OguryBannerFetchListener(future, ad));
            view.loadAd();
        });
        return future;
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchInterstitial(FetchOptions options) {
        OguryCachedInterstitialAd ad = new OguryCachedInterstitialAd(oguryApiWrapper, options.getNetworkInstanceId(), context, newDisplay());
        uiThreadExecutorService.execute(() -> {
            ad.getAd().setListener(new OguryFetchListener<>(ad.getFetchFuture(), ad));
            ad.getAd().load();
        });
        return ad.getFetchFuture();
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchRewarded(FetchOptions options) {
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        OguryCachedRewardedAd ad = new OguryCachedRewardedAd(oguryApiWrapper, options.getNetworkInstanceId(), context, newDisplay());
        uiThreadExecutorService.execute(() -> {
            ad.getAd().setListener(new OguryOptinVideoFetchListener(future, ad));
            ad.getAd().load();
        });
        return future;
    }
}
