// Stand-in for the Ogury SDK: the listener of an opt-in video, with its reward.
package com.ogury.ed;

public interface OguryOptinVideoAdListener extends OguryAdListener {
    void onAdRewarded(OguryReward reward);
}
