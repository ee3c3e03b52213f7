// Stand-in for the second mediation SDK's InMobi adapter (host part): fetches make the InMobi cached ads and listeners of ads.mediation.
package com.fyber.fairbid.sdk.mediation.adapter.inmobi;

import ads.mediation.InMobiBannerListener;
import ads.mediation.InMobiCachedBannerAd;
import ads.mediation.InMobiCachedInterstitialAd;
import ads.mediation.InMobiCachedRewardedAd;
import ads.mediation.InMobiInterstitialListener;
import ads.mediation.InMobiRewardedListener;
import ads.mediation.ScreenInfo;
import android.content.Context;
import android.widget.FrameLayout;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.internal.ActivityProvider;
import com.fyber.fairbid.mediation.Network;
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult;
import com.fyber.fairbid.sdk.mediation.adapter.BundledNetworkAdapter;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;
import java.util.LinkedHashMap;

public class InMobiAdapter extends BundledNetworkAdapter {
    public InMobiAdapter(Context context, ActivityProvider activityProvider) {
        super(context, activityProvider);
    }

    @Override
    public Network getNetwork() {
        return Network.INMOBI;
    }

    @Override
    public String getMarketingVersion() {
        return InMobiSdk.getVersion();
    }

    @Override
    public void onStart() {
        // This stub passes the app's package name where InMobi's init expects the account ID,
        // while the FairBid adapter passes the InMobi account ID from its network configuration.
        InMobiSdk.init(context, context.getPackageName(), null, null);
    }

    private static long placementId(FetchOptions options) {
        try {
            return Long.parseLong(options.getNetworkInstanceId());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchBanner(FetchOptions options) {
        InMobiCachedBannerAd ad = new InMobiCachedBannerAd(System.currentTimeMillis(), context, new ScreenInfo(context),
                new LinkedHashMap<>(), newDisplay());
        uiThreadExecutorService.execute(() -> {
            ScreenInfo screen = new ScreenInfo(context);
            InMobiBanner banner = new InMobiBanner(context, placementId(options));
            FrameLayout frame = new FrameLayout(context);
            boolean tablet = screen.isTablet();
            frame.addView(banner, new FrameLayout.LayoutParams(screen.dpToPx(tablet ? 728 : 320), screen.dpToPx(tablet ? 90 : 50)));
            banner.setEnableAutoRefresh(false);
            ad.banner = banner;
            ad.setBannerFrame(frame);
            ad.listener = new InMobiBannerListener(ad, ad.fetchResult);
            banner.setListener(ad.listener);
            banner.load();
        });
        return ad.fetchResult;
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchInterstitial(FetchOptions options) {
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        InMobiCachedInterstitialAd ad = new InMobiCachedInterstitialAd(placementId(options), context, new LinkedHashMap<>(),
                uiThreadExecutorService, newDisplay());
        ad.setFallbackResult(new InMobiInterstitialListener(ad, future));
        ad.setAd(new InMobiInterstitial(context, placementId(options), ad.getFallbackResult()));
        ad.getAd().load();
        return future;
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchRewarded(FetchOptions options) {
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        InMobiCachedRewardedAd ad = new InMobiCachedRewardedAd(placementId(options), context, new LinkedHashMap<>(),
                uiThreadExecutorService, newDisplay());
        ad.setLoader(new InMobiRewardedListener(ad, future));
        ad.setInMobiInterstitial(new InMobiInterstitial(context, placementId(options), ad.getLoader()));
        ad.getInMobiInterstitial().load();
        return future;
    }
}
