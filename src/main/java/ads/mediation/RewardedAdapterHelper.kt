/*
 * Reuses the Amazon interstitial listener behaviour for a rewarded adapter.
 */
package ads.mediation

class RewardedAdapterHelper(rewardedAdapter: AmazonRewardedAdapter) :
    AmazonInterstitialListener<AmazonRewardedAdapter>(rewardedAdapter)
