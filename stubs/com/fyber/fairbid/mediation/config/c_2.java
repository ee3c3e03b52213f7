// Stand-in for the FairBid SDK's mediate endpoint handler (its holders keep it; after a show it runs its config check).
package com.fyber.fairbid.mediation.config;

public final class c_2 {
    /** Runs the config checks handed to it (a_2) on the calling thread. */
    public static final class Runner {
        public void a(Runnable check, boolean testSuite) {
            check.run();
        }
    }

    public final Runner a = new Runner();
}
