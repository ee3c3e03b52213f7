// Stand-in for the Mintegral SDK interstitial video handler: the new interstitial handler, with its mute setting and a load without a bid.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

public class MBBidInterstitialVideoHandler extends MBBidNewInterstitialHandler {
    private final String unitId;
    private int mute;

    public MBBidInterstitialVideoHandler(Context context, String placementId, String unitId) {
        super(context, placementId, unitId);
        this.unitId = unitId;
    }

    /** 1 muted, 2 not muted (the SDK's constants). */
    public void playVideoMute(int mute) {
        // The stored mute value is never read, so muting has no effect here, unlike the Mintegral
        // SDK, where it mutes the video.
        this.mute = mute;
    }

    /** A load without a bid: the unit's own waterfall answers. */
    public void load() {
        loadFromBid("unit-" + unitId);
    }
}
