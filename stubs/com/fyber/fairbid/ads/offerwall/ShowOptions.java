// Stand-in for the FairBid SDK offer wall show options: close on redirect and custom parameters.
package com.fyber.fairbid.ads.offerwall;

import java.util.Map;

public class ShowOptions {
    private final boolean closeOnRedirect;
    private final Map<String, String> customParams;

    public ShowOptions(boolean closeOnRedirect, Map<String, String> customParams) {
        this.closeOnRedirect = closeOnRedirect;
        this.customParams = customParams;
    }

    public ShowOptions() {
        this(false, null);
    }

    public boolean getCloseOnRedirect() {
        return closeOnRedirect;
    }

    public Map<String, String> getCustomParams() {
        return customParams;
    }
}
