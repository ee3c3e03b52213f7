// Stand-in for the FairBid SDK's post-show config check of the mediate endpoint handler (c_2): this host keeps its config, so there is nothing to refresh.
package com.fyber.fairbid.mediation.config;

import com.fyber.fairbid.internal.Logger;

public final class a_2 implements Runnable {
    private final c_2 handler;
    private final boolean testSuite;

    public a_2(c_2 handler, boolean testSuite) {
        this.handler = handler;
        this.testSuite = testSuite;
    }

    @Override
    public void run() {
        Logger.debug("MediateEndpointHandler - config check after a show (test suite: " + testSuite + ")");
    }
}
