// Stand-in for the second mediation SDK's AdColony adapter (host part): banner fetches make the AdColony cached banner and listener of ads.mediation.
package com.fyber.fairbid.sdk.mediation.adapter.adcolony;

import ads.mediation.AdColonyCachedBannerAd;
import ads.mediation.ScreenInfo;
import android.content.Context;
import com.adcolony.sdk.AdColony;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.internal.ActivityProvider;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.Network;
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult;
import com.fyber.fairbid.sdk.mediation.adapter.BundledNetworkAdapter;
import java.util.EnumSet;

public class AdColonyAdapter extends BundledNetworkAdapter {
    public AdColonyAdapter(Context context, ActivityProvider activityProvider) {
        super(context, activityProvider);
    }

    @Override
    public Network getNetwork() {
        return Network.ADCOLONY;
    }

    @Override
    public String getMarketingVersion() {
        return "4.8.0";
    }

    /** The AdColony code here is its banner. */
    @Override
    public EnumSet<Constants.AdType> getAllAdTypeCapabilities() {
        return EnumSet.of(Constants.AdType.BANNER);
    }

    @Override
    public void onStart() {
        AdColony.configure(context, context.getPackageName());
    }

    @Override
    protected SettableFuture<DisplayableFetchResult> fetchBanner(FetchOptions options) {
        SettableFuture<DisplayableFetchResult> future = SettableFuture.create();
        AdColonyCachedBannerAd ad = new AdColonyCachedBannerAd(options.getNetworkInstanceId(), new ScreenInfo(context));
        uiThreadExecutorService.execute(() -> {
            if (options.isPmnLoad()) ad.loadPmn2(options.getPmnAd(), future);
            else ad.load(future);
        });
        return future;
    }
}
