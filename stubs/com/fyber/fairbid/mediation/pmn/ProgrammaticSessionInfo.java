// Stand-in for the FairBid SDK programmatic session info of a bidding network.
package com.fyber.fairbid.mediation.pmn;

public class ProgrammaticSessionInfo {
    public final String programmaticName;
    public final String appId;
    public final String sessionId;

    public ProgrammaticSessionInfo(String programmaticName, String appId, String sessionId) {
        this.programmaticName = programmaticName;
        this.appId = appId;
        this.sessionId = sessionId;
    }

    public String getProgrammaticName() {
        return programmaticName;
    }

    public String getAppId() {
        return appId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
