// Stand-in for the Mintegral SDK: a frame of campaigns.
package com.mbridge.msdk.out;

import java.util.List;

public class Frame {
    private final List<Campaign> campaigns;

    public Frame(List<Campaign> campaigns) {
        this.campaigns = campaigns;
    }

    public List<Campaign> getCampaigns() {
        return campaigns;
    }
}
