package ads.mediation

import net.pubnative.lite.sdk.interstitial.HyBidInterstitialAd

/**
 * Declares the listener type with no members; the constructor arguments are not stored.
 */
class HyBidInterstitialListener(interstitialTPNAdapter:
                                InterstitialTpnAdapter<HyBidInterstitialAd, Any?, Any?>,
                                rewardedListenerAdapter:
                                HyBidRewardedListenerAdapter?) : HyBidInterstitialAd.Listener {
}
