// Stand-in for the Chartboost SDK: the reward of a shown ad.
package com.chartboost.sdk.events;

import com.chartboost.sdk.ads.Ad;

public class RewardEvent extends AdEvent {
    private final int reward;

    public RewardEvent(String adID, Ad ad, int reward) {
        super(adID, ad);
        this.reward = reward;
    }

    public int getReward() {
        return reward;
    }
}
