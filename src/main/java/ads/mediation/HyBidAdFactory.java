/*
 * Static helpers that construct HyBid interstitial, rewarded and banner-view objects from a
 * context, a placement id, an optional app token and a listener. Each call returns a new object.
 */
package ads.mediation;

import android.content.Context;

import net.pubnative.lite.sdk.interstitial.HyBidInterstitialAd;
import net.pubnative.lite.sdk.rewarded.HyBidRewardedAd;
import net.pubnative.lite.sdk.views.HyBidAdView;

public final class HyBidAdFactory {
    public static HyBidInterstitialAd createInterstitial(Context context, String appToken, String placementId, HyBidInterstitialListener listener) {
        // Argument order differs: the SDK constructor takes placementId before appToken, the
        // reverse of this method's parameters.
        return new HyBidInterstitialAd(context, placementId, appToken, listener);
    }

    public static HyBidInterstitialAd createInterstitialSimple(Context context, String placementId, HyBidInterstitialListener listener) {
        // Without an app token, the constructor that takes only context, placement id and listener
        // is used.
        return new HyBidInterstitialAd(context, placementId, listener);
    }

    public static HyBidRewardedAd createRewarded(Context context, String appToken, String placementId, HyBidRewardedListener listener) {
        // Same swap as for interstitials: placementId is passed before appToken.
        return new HyBidRewardedAd(context, placementId, appToken, listener);
    }

    public static HyBidRewardedAd createRewardedSimple(Context context, String placementId, HyBidRewardedListener listener) {
        return new HyBidRewardedAd(context, placementId, listener);
    }

    /**
     * Only a context is needed; no placement or listener is set here.
     */
    public static HyBidAdView createBannerView(Context context) {
        return new HyBidAdView(context);
    }
}
