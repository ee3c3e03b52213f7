// Stand-in for the FairBid SDK resources (issue #4 brings them); 0 means no resource.
package com.fyber.fairbid.sdk;

public final class R {
    public static final class drawable {
        public static final int fb_ts_button_background_disabled = 0;
    }
}
