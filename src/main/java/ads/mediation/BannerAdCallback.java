/*
 * Contract for a banner host: request, show and destroy banners, and report impressions and clicks
 * by placement id. It extends BannerView.RequestStarter, whose a method defaults to requestAd.
 */
package ads.mediation;

import android.app.Activity;

import com.fyber.fairbid.ads.banner.BannerOptions;
import com.fyber.fairbid.mediation.request.MediationRequest;

public interface BannerAdCallback extends com.fyber.fairbid.ads.banner.internal.BannerView.RequestStarter {
    public void requestAd(Activity activity, MediationRequest mediationRequest);

    public void destroyBanner(int placementId);

    public void onImpression(int placementId);

    public void onClick(int placementId);

    public void showBanner(BannerOptions bannerOptions, Activity activity, int placementId);

    /**
     * Forwards the inherited a unchanged to requestAd, so implementers only write requestAd.
     */
    @Override
    default void a(Activity activity, MediationRequest mediationRequest) { requestAd(activity, mediationRequest); }
}
