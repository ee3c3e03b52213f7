// Stand-in for FairBid's cached Meta interstitial (src/main/java/ads/mediation/MetaCachedInterstitialAd.java, built by issue #4).
package ads.mediation;

public class MetaCachedInterstitialAd {
}
