// Stand-in for the Meta Audience Network SDK: the listener of a rewarded video, with its completion and close.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
