// Stand-in for the Pangle SDK base of loaded ads.
package com.bytedance.sdk.openadsdk.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class PangleAd implements PAGClientBidding {
    /** The win and loss notices received, as Pangle's server would log them: "placement win" or "placement loss reason bidder". */
    public static final List<String> notices = new CopyOnWriteArrayList<>();
    protected final String placementId;
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private Boolean won;

    protected PangleAd(String placementId) {
        // Every ad here gets a price of 1.0 in getMediaExtraInfo, whether or not its placement
        // bids.
        this.placementId = placementId;
        // Bidding placements carry their price here.
        mediaExtraInfo.put("price", 1.0);
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    @Override
    public void win(Double price) {
        // In this stub, win and loss only record the result and add to notices, and nothing is
        // sent to Pangle.
        won = true;
        notices.add(placementId + " win");
    }

    @Override
    public void loss(Double price, String reason, String bidder) {
        won = false;
        notices.add(placementId + " loss " + reason + " " + bidder);
    }

    /** True after win, false after loss, null before either. */
    public Boolean getBidResult() {
        return won;
    }
}
