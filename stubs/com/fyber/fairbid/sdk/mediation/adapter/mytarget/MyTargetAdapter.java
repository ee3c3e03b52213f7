// Stand-in for the second mediation SDK's myTarget adapter (host part): fetches make the myTarget cached ads and listeners of ads.mediation.
package com.fyber.fairbid.sdk.mediation.adapter.mytarget;

import ads.mediation.MyTargetBannerListener;
import ads.mediation.MyTargetCachedBannerAd;
import ads.mediation.MyTargetCachedInterstitial;
import ads.mediation.MyTargetCachedInterstitialAdListener;
import ads.mediation.MyTargetCachedRewardedAd;
import ads.mediation.MyTargetRewardedAdListener;
import ads.mediation.ScreenInfo;
import android.content.Context;
import com.fyber.fairbid.ads.RequestFailure;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchFailure;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.internal.ActivityProvider;
import com.fyber.fairbid.mediation.Network;
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult;
import com.fyber.fairbid.sdk.mediation.adapter.BundledNetworkAdapter;
import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetView;
import com.my.target.ads.RewardedAd;
import com.my.target.common.MyTargetManager;

public class MyTargetAdapter extends BundledNetworkAdapter {
    public MyTargetAdapter(Context context, ActivityProvider activityProvider) {
        super(context, activityProvider);
    }

    @Override
    public Network getNetwork() {
        return Network.MYTARGET;
    }

    @Override
    public String getMarketingVersion() {
        // This stub reports a fixed version string, while the FairBid adapter reports the version
        // of the bundled myTarget SDK.
        return "5.20.0";
    }

    @Override
    public void onStart() {
        MyTargetManager.initSdk(context);
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchBanner(FetchOptions options) {
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        uiThreadExecutorService.execute(() -> c(intId(options), this, options, future));
        return future;
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchInterstitial(FetchOptions options) {
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        uiThreadExecutorService.execute(() -> a(intId(options), this, options, future));
        return future;
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchRewarded(FetchOptions options) {
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        uiThreadExecutorService.execute(() -> b(intId(options), this, options, future));
        return future;
    }

    private static void noFill(SettableFuture<DisplayableFetchResult> future, String reason) {
        future.set(new DisplayableFetchResult(new FetchFailure(RequestFailure.NO_FILL, reason)));
    }

    /** The deferred interstitial fetch. */
    public static void a(Integer slotId, MyTargetAdapter adapter, FetchOptions options, SettableFuture<DisplayableFetchResult> future) {
        MyTargetCachedInterstitial ad = new MyTargetCachedInterstitial(slotId, adapter.context, newDisplay());
        MyTargetCachedInterstitialAdListener listener = new MyTargetCachedInterstitialAdListener(ad, future);
        ad.getInterstitialAd().setListener(new InterstitialAd.InterstitialAdListener() {
            @Override
            public void onLoad(InterstitialAd i) {
                listener.onLoad(i);
            }

            @Override
            public void onNoAd(String reason, InterstitialAd i) {
                noFill(future, reason);
            }

            @Override
            public void onClick(InterstitialAd i) {
                listener.onClick(i);
            }

            @Override
            public void onDisplay(InterstitialAd i) {
                listener.onDisplay(i);
            }

            @Override
            public void onDismiss(InterstitialAd i) {
                listener.onDismiss(i);
            }

            @Override
            public void onVideoCompleted(InterstitialAd i) {
                listener.onVideoCompleted(i);
            }
        });
        ad.getInterstitialAd().load();
    }

    /** The deferred rewarded fetch. */
    public static void b(Integer slotId, MyTargetAdapter adapter, FetchOptions options, SettableFuture<DisplayableFetchResult> future) {
        MyTargetCachedRewardedAd ad = new MyTargetCachedRewardedAd(slotId, adapter.context, newDisplay());
        MyTargetRewardedAdListener listener = new MyTargetRewardedAdListener(ad, future);
        ad.getRewardedAd().setListener(new RewardedAd.RewardedAdListener() {
            @Override
            public void onLoad(RewardedAd r) {
                listener.onLoad(r);
            }

            @Override
            public void onNoAd(String reason, RewardedAd r) {
                noFill(future, reason);
            }

            @Override
            public void onClick(RewardedAd r) {
                listener.onClick(r);
            }

            @Override
            public void onDisplay(RewardedAd r) {
                listener.onDisplay(r);
            }

            @Override
            public void onDismiss(RewardedAd r) {
                listener.onDismiss(r);
            }

            @Override
            public void onReward(com.my.target.ads.Reward reward, RewardedAd r) {
                listener.onReward(reward, r);
            }
        });
        ad.getRewardedAd().load();
    }

    /** The deferred banner fetch. */
    public static void c(Integer slotId, MyTargetAdapter adapter, FetchOptions options, SettableFuture<DisplayableFetchResult> future) {
        MyTargetCachedBannerAd ad = new MyTargetCachedBannerAd(slotId, adapter.context, new ScreenInfo(adapter.context), newDisplay());
        MyTargetBannerListener listener = new MyTargetBannerListener(ad, future);
        MyTargetView view = ad.getBannerView().getValue();
        view.setListener(new MyTargetView.MyTargetViewListener() {
            @Override
            public void onLoad(MyTargetView v) {
                listener.onLoad(v);
            }

            @Override
            public void onNoAd(String reason, MyTargetView v) {
                noFill(future, reason);
            }

            @Override
            public void onShow(MyTargetView v) {
                listener.onShow(v);
            }

            @Override
            public void onClick(MyTargetView v) {
                listener.onClick(v);
            }
        });
        view.load();
    }
}
