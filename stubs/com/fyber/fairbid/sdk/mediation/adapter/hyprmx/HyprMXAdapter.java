// Stand-in for the second mediation SDK's HyprMX adapter (host part): fetches make the HyprMX cached ads and listeners of ads.mediation.
package com.fyber.fairbid.sdk.mediation.adapter.hyprmx;

import ads.mediation.CachedAdRegistry;
import ads.mediation.HyprMXCachedBannerAd;
import ads.mediation.HyprMXCachedInterstitialAd;
import ads.mediation.HyprMxInitializer;
import ads.mediation.ScreenInfo;
import android.app.Activity;
import android.content.Context;
import androidx.activity.AdTypeMapper;
import base.Pair2;
import com.fyber.fairbid.ads.RequestFailure;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.internal.ActivityProvider;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.Network;
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult;
import com.fyber.fairbid.sdk.mediation.adapter.BundledNetworkAdapter;
import com.hyprmx.android.sdk.consent.ConsentStatus;
import com.hyprmx.android.sdk.core.HyprMX;
import java.util.EnumSet;

public class HyprMXAdapter extends BundledNetworkAdapter {
    private HyprMxInitializer hyprMx;

    public HyprMXAdapter(Context context, ActivityProvider activityProvider) {
        super(context, activityProvider);
    }

    @Override
    public Network getNetwork() {
        return Network.HYPRMX;
    }

    @Override
    public String getMarketingVersion() {
        return HyprMX.getVersion();
    }

    /** The HyprMX code here has a banner and an interstitial cached ad. */
    @Override
    public EnumSet<Constants.AdType> getAllAdTypeCapabilities() {
        return EnumSet.of(Constants.AdType.BANNER, Constants.AdType.INTERSTITIAL);
    }

    @Override
    public void onStart() {
        hyprMx = new HyprMxInitializer(HyprMX.INSTANCE, context, context.getPackageName(), "user", false, null);
        HyprMX.INSTANCE.initialize(context, context.getPackageName(), "user", ConsentStatus.CONSENT_STATUS_UNKNOWN, null);
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchBanner(FetchOptions options) {
        Activity activity = foregroundActivity();
        if (activity == null) return failed(RequestFailure.INTERNAL, "No activity to load the banner in");
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        HyprMXCachedBannerAd ad = new HyprMXCachedBannerAd(hyprMx, activity, future, options.getNetworkInstanceId(),
                uiThreadExecutorService, new ScreenInfo(context), new AdTypeMapper(), newDisplay());
        ad.load();
        return future;
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchInterstitial(FetchOptions options) {
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        HyprMXCachedInterstitialAd ad = new HyprMXCachedInterstitialAd(hyprMx, future, options.getNetworkInstanceId(),
                uiThreadExecutorService, newDisplay());
        CachedAdRegistry.INSTANCE.getPendingAds().put(options.getNetworkInstanceId(), new Pair2<>(future, ad));
        ad.a();
        return future;
    }
}
