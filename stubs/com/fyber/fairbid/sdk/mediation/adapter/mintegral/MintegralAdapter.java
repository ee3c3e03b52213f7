// Stand-in for the second mediation SDK's Mintegral adapter (host part): fetches make the Mintegral cached ads and listener of ads.mediation (a programmatic fetch loads the ad's markup as its bid).
package com.fyber.fairbid.sdk.mediation.adapter.mintegral;

import ads.mediation.CachedInterstitialAd;
import ads.mediation.MintegralAdListener;
import ads.mediation.MintegralCachedBannerAd;
import ads.mediation.MintegralRewardRequest;
import ads.mediation.MintegralRewardedListener;
import ads.mediation.ScreenInfo;
import android.content.Context;
import android.widget.FrameLayout;
import com.fyber.fairbid.adtransparency.interceptors.mintegral.MintegralInterceptor;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.internal.ActivityProvider;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.Network;
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult;
import com.fyber.fairbid.sdk.mediation.adapter.BundledNetworkAdapter;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.SDKInitStatusListener;
import java.util.EnumSet;

public class MintegralAdapter extends BundledNetworkAdapter {
    private volatile boolean muted;

    public MintegralAdapter(Context context, ActivityProvider activityProvider) {
        super(context, activityProvider);
    }

    @Override
    public Network getNetwork() {
        return Network.MINTEGRAL;
    }

    @Override
    public String getMarketingVersion() {
        // This stub reports a fixed version string, while the FairBid adapter reports the version
        // of the bundled Mintegral SDK.
        return "16.5.91";
    }

    /** The Mintegral code here: banner, interstitial and rewarded cached ads. */
    @Override
    public EnumSet<Constants.AdType> getAllAdTypeCapabilities() {
        return EnumSet.of(Constants.AdType.BANNER, Constants.AdType.INTERSTITIAL, Constants.AdType.REWARDED);
    }

    @Override
    public void onStart() {
        MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
        // This stub passes the app's package name and a fixed key string where Mintegral expects
        // the app ID and app key, while the FairBid adapter takes both from its network
        // configuration.
        sdk.init(sdk.getMBConfigurationMap(context.getPackageName(), "key"), context, new SDKInitStatusListener() {
            @Override
            public void onInitSuccess() {
            }

            @Override
            public void onInitFail(String error) {
                com.fyber.fairbid.internal.Logger.error("Mintegral did not start: " + error);
            }
        });
    }

    @Override
    public void muteAdsOnStart(boolean muted) {
        this.muted = muted;
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchBanner(FetchOptions options) {
        SettableFuture<Object> future = SettableFuture.create();
        uiThreadExecutorService.execute(() -> b(options.getNetworkInstanceId(), this, options, future));
        return cast(future);
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchInterstitial(FetchOptions options) {
        SettableFuture<Object> future = SettableFuture.create();
        uiThreadExecutorService.execute(() -> a(options.getNetworkInstanceId(), this, options, future));
        return cast(future);
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchRewarded(FetchOptions options) {
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        MintegralRewardRequest ad = new MintegralRewardRequest(context, options.getNetworkInstanceId(), muted ? 1 : 2,
                MintegralInterceptor.INSTANCE, newDisplay());
        uiThreadExecutorService.execute(() -> {
            ad.getHandler().setRewardVideoListener(new MintegralRewardedListener(ad, future));
            if (options.isPmnLoad()) ad.getHandler().loadFromBid(options.getPmnAd().getMarkup());
            else ad.getHandler().load();
        });
        return future;
    }

    /** The deferred banner fetch of unit {@code unitId}. */
    public static void b(String unitId, MintegralAdapter adapter, FetchOptions options, SettableFuture<Object> future) {
        if (future == null) return;
        MintegralCachedBannerAd ad = new MintegralCachedBannerAd(unitId, adapter.context, adapter.activityProvider,
                new ScreenInfo(adapter.context), MintegralInterceptor.INSTANCE, newDisplay());
        MBBannerView view = new MBBannerView(adapter.context);
        view.init(ad.getBannerSize(), null, unitId);
        FrameLayout container = new FrameLayout(adapter.context);
        container.addView(view);
        ad.setBannerView(view);
        ad.setBannerContainer(container);
        view.setBannerAdListener(new MintegralAdListener(ad, cast(future)));
        if (options.isPmnLoad()) view.loadFromBid(options.getPmnAd().getMarkup());
        else view.load();
    }

    /** The deferred interstitial fetch of unit {@code unitId}. */
    public static void a(String unitId, MintegralAdapter adapter, FetchOptions options, SettableFuture<Object> future) {
        if (future == null) return;
        CachedInterstitialAd ad = new CachedInterstitialAd(adapter.context, unitId, adapter.muted ? 1 : 2,
                MintegralInterceptor.INSTANCE, newDisplay());
        ad.getHandler().setInterstitialVideoListener(new MintegralAdListener(ad, cast(future)));
        if (options.isPmnLoad()) ad.getHandler().loadFromBid(options.getPmnAd().getMarkup());
        else ad.getHandler().load();
    }

    @SuppressWarnings("unchecked")
    static <T> T cast(Object o) {
        return (T) o;
    }
}
